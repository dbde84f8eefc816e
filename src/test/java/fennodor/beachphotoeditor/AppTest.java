/*
 * Shared start for the tests: external storage is /sdcard as on a device, the app's shared statics
 * are cleared, and the app is started from its manifest's launcher and driven screen by screen.
 */
package fennodor.beachphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final File SAVED = new File("/sdcard/Beach Photo Editor");

    @Before
    public void setUpDevice() {
        new File("/sdcard").mkdirs();
        File[] old = SAVED.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MenuScreen.selectedBitmap = null;
        CreateActivity.stickerCount = 0;
        CreateActivity.stickerView = null;
        CreateActivity.textCount = 0;
        CreateActivity.selectedTextArt = null;
    }

    /** Starts the manifest's launcher activity as Android does. */
    static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("fennodor.beachphotoeditor");
        return start(intent);
    }

    static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Starts the activity that `from` started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        return (T) start(shadowOf(from).getNextStartedActivity());
    }

    /** Runs the main looper until the condition holds (background tasks post to it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** The menu, past the splash, with a network. */
    static MenuScreen menu() throws Exception {
        Activity splash = launch();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return next(splash);
    }

    /** A photo file as the gallery hands it: left half red, right half blue. */
    static Uri photoFile(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFF0000);
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, 0xFF0000FF);
            }
        }
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the gallery pick that `activity` asked for with a picked image. */
    static void pick(Activity activity, Uri image) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(image));
    }

    /** The cut screen with the picked photo, its rotate dialog closed. */
    static CutActivity cut(int width, int height) throws Exception {
        MenuScreen menu = menu();
        menu.findViewById(R.id.gallery).performClick();
        pick(menu, photoFile(width, height));
        CutActivity cut = next(menu);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnDone).performClick();
        return cut;
    }

    /** The editor, opened by the cut screen's Done with an uncut photo. */
    static CreateActivity editor() throws Exception {
        CutActivity cut = cut(400, 300);
        cut.findViewById(R.id.imgDone).performClick();
        CreateActivity editor = next(cut);
        editor.onWindowFocusChanged(true);
        return editor;
    }

    /** A finger's tap on item i of a list, once the list is laid out. */
    static void tap(RecyclerView list, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        View item = list.getChildAt(i);
        float x = (item.getLeft() + item.getRight()) / 2f - list.getScrollX();
        float y = (item.getTop() + item.getBottom()) / 2f - list.getScrollY();
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    static long time;

    /** A finger's touch on the view (action 0 down, 1 up, 2 move), each later than the last. */
    static void touch(View v, int action, float x, float y) {
        time += 50;
        v.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    /** What the view draws, once laid out, in a fresh bitmap. */
    static Bitmap draw(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
