/*
 * Covers saving the editor's canvas and the share screen that follows. save() drains the main
 * looper before clicking save. shared() grants both storage permissions, saves, moves to the
 * ShareActivity and clears its started intents, so each test sees only the intents its own clicks
 * start. The tests check the permission request when a save is denied, the written PNG's size and
 * colours, and the send intents for Facebook and for any app. They also check that the bytes read
 * through the content uri match the saved file.
 */
package fennodor.beachphotoeditor;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class SaveShareTest extends AppTest {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static CreateActivity save(CreateActivity editor) {
        // Idling before the click lets queued main-thread work run, so the click acts on an editor
        // that has finished starting.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.save).performClick();
        return editor;
    }

    static ShareActivity shared() throws Exception {
        shadowOf(app()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        ShareActivity share = next(save(editor()));
        shadowOf(share).clearNextStartedActivities();
        return share;
    }

    @Test
    public void saveAsksForPermissionThenWritesTheCanvas() throws Exception {
        shadowOf(app()).denyPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // While denied, the first click only asks for the permissions and toasts, so no file may
        // exist yet; File.list() is null when the folder does not exist.
        CreateActivity editor = save(editor());
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                shadowOf(editor).getLastRequestedPermission().requestedPermissions);
        assertEquals("Click again to go ahead..", toast());
        assertTrue(SAVED.list() == null || SAVED.list().length == 0);

        shadowOf(app()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // The second click on the same editor, now with both permissions granted, must write
        // exactly one file.
        save(editor);
        assertEquals("photo saved to gallery", toast());
        File[] files = SAVED.listFiles();
        assertEquals(1, files.length);
        Bitmap png = BitmapFactory.decodeFile(files[0].getPath());
        int w = png.getWidth(), h = png.getHeight();
        // The PNG takes savedPhotoView's width and height, so it is that view drawn at its
        // laid-out size.
        assertEquals(editor.savedPhotoView.getWidth(), w);
        assertEquals(editor.savedPhotoView.getHeight(), h);
        // Points at a quarter and three quarters of the width on the middle row check that the
        // left half is opaque red and the right half opaque blue; for a 400-wide PNG these are
        // x=100 and x=300.
        assertEquals(0xFFFF0000, png.getPixel(w / 4, h / 2));
        assertEquals(0xFF0000FF, png.getPixel(w * 3 / 4, h / 2));
        // Shifting right by 24 with >>> keeps only the alpha byte, so 0xFF means the corner pixel
        // is fully opaque.
        assertEquals(0xFF, png.getPixel(2, 2) >>> 24);

        ShareActivity share = next(editor);
        assertEquals(files[0].getName(), share.getIntent().getStringExtra("name"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.outputimage)).getDrawable()).getBitmap();
        assertEquals(w, shown.getWidth());
        assertEquals(h, shown.getHeight());
    }

    @Test
    public void facebookSharesTheImageOnlyWhenInstalled() throws Exception {
        ShareActivity share = shared();
        share.findViewById(R.id.facebook).performClick();
        assertEquals("Facebook App isn't installed in your device..", toast());
        assertNull(shadowOf(share).getNextStartedActivity());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.applicationInfo = new ApplicationInfo();
        facebook.applicationInfo.enabled = false;
        shadowOf(share.getPackageManager()).installPackage(facebook);
        share.findViewById(R.id.facebook).performClick();
        assertNull(shadowOf(share).getNextStartedActivity());

        facebook.applicationInfo.enabled = true;
        shadowOf(share.getPackageManager()).installPackage(facebook);
        share.findViewById(R.id.facebook).performClick();
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals("com.facebook.katana", send.getPackage());
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the content uri without
        // holding a storage permission itself.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.example.beachphotoeditor.provider", uri.getAuthority());
        // Reading the uri through the content resolver and comparing the bytes with the saved file
        // shows that the uri points at that exact file.
        try (InputStream in = share.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(SAVED.listFiles()[0].toPath()), in.readAllBytes());
        }
    }

    @Test
    public void otherSendsToAnyAppAndBackGoesToTheMenu() throws Exception {
        ShareActivity share = shared();
        share.findViewById(R.id.other).performClick();
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A null package leaves the choice of receiving app to the system, unlike the Facebook
        // case.
        assertNull(send.getPackage());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.onBackPressed();
        assertEquals(MenuScreen.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
    }
}
