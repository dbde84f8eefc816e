/*
 * The app's start command (mvn test -Pstart): starts the "more apps" stand-in server, resolves the
 * launcher activity from the manifest as Android does, runs it past the splash into the menu and
 * writes a PNG screenshot of each screen it reaches to target/.
 */
package fennodor.beachphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import com.sun.net.httpserver.HttpServer;

import moreapps.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * It uses RobolectricTestRunner directly and does not extend AppTest, unlike the other tests here.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server on port 8765 serves stubs/server/files and is stopped in finally even when a
        // screen throws, so the port is free for the next run.
        HttpServer server = MoreAppsServer.start(8765, new File("stubs/server/files"));
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("fennodor.beachphotoeditor");
            // Class.forName with asSubclass turns the launcher component's class name into an
            // Activity class; a name that is not an activity throws ClassCastException.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Each pass waits 1.5 s of real time, longer than the splash's one-second delay, then
            // idles the looper, writes screenN-Name.png and builds the activity started next. The
            // loop ends on a screen that starts nothing.
            for (int screen = 1; activity != null; screen++) {
                Thread.sleep(1500);
                shadowOf(Looper.getMainLooper()).idle();
                screenshot(activity, new File("target/screen" + screen + "-" + activity.getClass().getSimpleName() + ".png"));
                Intent next = shadowOf(activity).getNextStartedActivity();
                activity = next == null ? null : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop(0);
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max(1, ...) keeps the bitmap at least 1x1, because createBitmap throws on a zero
        // width or height when the window has not been sized.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
