package fennodor.beachphotoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

public class StartAndMenuTest extends AppTest {
    static void opened(Activity from, Class<?> c) {
        assertEquals(c.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    static void click(AlertDialog d, int which) {
        d.getButton(which).performClick();
        // Idling runs what the button press queued on the main thread, such as a new dialog or a
        // delayed start, before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void store(Activity from, String pkg) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=" + pkg, i.getDataString());
    }

    @Test
    public void splashOpensMenuAfterASecond() throws Exception {
        long t = System.currentTimeMillis();
        Activity splash = launch();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The menu must start more than 990 ms after launch, which is one second less a small
        // margin.
        assertTrue(System.currentTimeMillis() - t > 990);
        opened(splash, MenuScreen.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noNetworkDialogTriesAgain() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be put back later, first as disconnected and
        // then as connected.
        NetworkInfo on = cm.getActiveNetworkInfo();
        // A null active network is the no-network case that makes the splash show the Connection
        // Error dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = launch();
        AlertDialog d = getLatestAlertDialog();
        assertTrue(shadowOf(d).getTitle().toString().startsWith("Connection Error"));
        assertEquals("Try Again", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // A network that is present but DISCONNECTED must still count as no connection, so Try
        // Again has to show a fresh dialog.
        shadowOf(on).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(on);
        click(d, AlertDialog.BUTTON_POSITIVE);
        AlertDialog again = getLatestAlertDialog();
        assertNotSame(d, again);
        assertTrue(again.isShowing());
        shadowOf(on).setConnectionStatus(NetworkInfo.State.CONNECTED);
        // Timing starts at the successful retry, so the one-second delay is measured from there
        // and not from launch.
        long t = System.currentTimeMillis();
        click(again, AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(System.currentTimeMillis() - t > 990);
        opened(splash, MenuScreen.class);
    }

    @Test
    public void galleryPickOpensCutElseToastsCanceled() throws Exception {
        MenuScreen menu = menu();
        menu.findViewById(R.id.gallery).performClick();
        pick(menu, photoFile(40, 20));
        opened(menu, CutActivity.class);
        // The 40x20 file's width and the blue pixel at (30,10) in its right half show that the
        // picked image reaches MenuScreen.selectedBitmap at full size.
        assertEquals(40, MenuScreen.selectedBitmap.getWidth());
        assertEquals(0xFF0000FF, MenuScreen.selectedBitmap.getPixel(30, 10));
        menu.findViewById(R.id.gallery).performClick();
        // The pending gallery request is answered with RESULT_CANCELED and no data, which must
        // give a Canceled toast and not open the cut screen.
        shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Canceled", toast());
    }

    @Test
    public void buttonsAndExitDialog() throws Exception {
        MenuScreen menu = menu();
        menu.findViewById(R.id.myphotos).performClick();
        opened(menu, MyPhotosActivity.class);
        menu.findViewById(R.id.rateus).performClick();
        store(menu, "fennodor.beachphotoeditor");
        menu.onBackPressed();
        // The exit dialog's neutral button opens the same store page as Rate Us.
        click(getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        store(menu, "fennodor.beachphotoeditor");
        menu.onBackPressed();
        AlertDialog d = getLatestAlertDialog();
        // Negative only dismisses the dialog and keeps the menu open; only positive finishes the
        // menu.
        click(d, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(d.isShowing());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        click(getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
    }
}
