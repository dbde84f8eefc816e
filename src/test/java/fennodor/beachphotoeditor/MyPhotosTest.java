/*
 * Checks the saved-photos screen. photos() writes one solid-colour 40x30 PNG per given colour into
 * SAVED, each named after the colour's hex value. It then opens the screen from the menu's
 * myphotos button and drains the main looper before returning it. The tests read the grid's
 * children, tell items apart by their top-left pixel, and follow the activity started after a tap
 * or a back press.
 */
package fennodor.beachphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

public class MyPhotosTest extends AppTest {
    static MyPhotosActivity photos(int... colours) throws Exception {
        // With no colours only the folder is made, which gives the empty-list case.
        SAVED.mkdirs();
        for (int colour : colours) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            // Integer.toHexString(0xFF00FF00) is "ff00ff00", so that photo is saved as
            // ff00ff00.png; the share test rebuilds this name from a pixel.
            try (FileOutputStream out = new FileOutputStream(new File(SAVED, Integer.toHexString(colour) + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        MenuScreen menu = menu();
        menu.findViewById(R.id.myphotos).performClick();
        MyPhotosActivity photos = next(menu);
        // Idling runs the work queued on the main thread, so the list is filled and laid out
        // before the tests read its children.
        shadowOf(Looper.getMainLooper()).idle();
        return photos;
    }

    static Bitmap image(View item) {
        return ((BitmapDrawable) ((ImageView) item.findViewById(R.id.imageView)).getDrawable()).getBitmap();
    }

    @Test
    public void showsSavedPhotosInTwoColumnsOrTheEmptyText() throws Exception {
        MyPhotosActivity photos = photos();
        assertEquals(View.VISIBLE, photos.findViewById(R.id.text).getVisibility());
        assertEquals(View.GONE, photos.findViewById(R.id.recyclerview).getVisibility());

        photos = photos(0xFF00FF00, 0xFFFFFF00);
        RecyclerView list = photos.findViewById(R.id.recyclerview);
        assertEquals(View.GONE, photos.findViewById(R.id.text).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0), second = list.getChildAt(1);
        // An equal top, and the second starting at or after the first's right edge, means the two
        // items share one row instead of being stacked.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() >= first.getRight());
        // Different colours at (0,0) show that each item was bound to its own file.
        assertNotEquals(image(first).getPixel(0, 0), image(second).getPixel(0, 0));
    }

    @Test
    public void tapOnAPhotoOpensItsShareScreen() throws Exception {
        MyPhotosActivity photos = photos(0xFF00FF00, 0xFFFFFF00);
        RecyclerView list = photos.findViewById(R.id.recyclerview);
        tap(list, 1);
        View item = list.getChildAt(1);
        ShareActivity share = next(photos);
        // The name is rebuilt from the tapped item's own pixel: a 0xFFFFFF00 item must hand over
        // "ffffff00.png", whichever order the list used.
        assertEquals(Integer.toHexString(image(item).getPixel(0, 0)) + ".png", share.getIntent().getStringExtra("name"));
    }

    @Test
    public void backGoesToTheMenu() throws Exception {
        MyPhotosActivity photos = photos();
        photos.onBackPressed();
        assertEquals(MenuScreen.class.getName(), shadowOf(photos).getNextStartedActivity().getComponent().getClassName());
        assertTrue(photos.isFinishing());
    }
}
