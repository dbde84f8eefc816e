/*
 * Checks the editor canvas: the saved-photo view, the photo layer and the frame image must share
 * one size that follows the frame's aspect ratio inside the full layout. Frames come from the
 * frame list or, through its first item, from the gallery, and the photo layer can be dragged,
 * flipped and faded at its edges. Colours are read through sides(), which samples the two halves
 * of the red-and-blue test photo.
 */
package fennodor.beachphotoeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import fennodor.beachphotoeditor.sand.Sandbox;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class EditorCanvasTest extends AppTest {
    static int[] sides(Bitmap b) {
        // Samples a quarter and three quarters of the way across at mid height, one pixel in each
        // colour half.
        return new int[]{b.getPixel(b.getWidth() / 4, b.getHeight() / 2), b.getPixel(b.getWidth() * 3 / 4, b.getHeight() / 2)};
    }

    static Bitmap frame(Activity a) {
        // The frame is whatever bitmap the uperimage view currently shows.
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.uperimage)).getDrawable()).getBitmap();
    }

    static void assertCanvas(Activity a, int width, int height) {
        for (int id : new int[]{R.id.savedphotoview, R.id.userimage, R.id.uperimage}) {
            ViewGroup.LayoutParams p = a.findViewById(id).getLayoutParams();
            assertEquals(width, p.width);
            assertEquals(height, p.height);
        }
    }

    @Test
    public void opensWithPhotoBehindFirstFrameOnPortraitCanvas() throws Exception {
        CreateActivity e = editor();
        int h = e.findViewById(R.id.fulllayout).getHeight();
        assertEquals(300, frame(e).getWidth());
        assertEquals(400, frame(e).getHeight());
        // A 300x400 frame on a layout of height h gives a canvas h tall and 300 * h / 400 wide,
        // e.g. 900 wide for h 1200.
        assertCanvas(e, 300 * h / 400, h);
        assertTrue(((ViewGroup) e.findViewById(R.id.userimage)).getChildAt(0) instanceof Sandbox);
        Bitmap b = draw(e.findViewById(R.id.savedphotoview));
        // The saved-photo view's render matches the frame at its corner and shows both photo
        // colours in its middle.
        assertEquals(frame(e).getPixel(0, 0), b.getPixel(1, 1));
        assertArrayEquals(new int[]{0xFFFF0000, 0xFF0000FF}, sides(b));
    }

    @Test
    public void fingerMovesPhotoInFrame() throws Exception {
        CreateActivity e = editor();
        View s = ((ViewGroup) e.findViewById(R.id.userimage)).getChildAt(0);
        int w = draw(e.findViewById(R.id.userimage)).getWidth();
        touch(s, MotionEvent.ACTION_DOWN, w / 4f, 200);
        // Dragging by half the width moves the photo right by that much: the left sample falls off
        // the photo into transparency and the right sample now shows red.
        touch(s, MotionEvent.ACTION_MOVE, w * 3 / 4f, 200);
        touch(s, MotionEvent.ACTION_UP, w * 3 / 4f, 200);
        int[] sides = sides(draw(e.findViewById(R.id.userimage)));
        assertEquals(0, sides[0] >>> 24);
        assertEquals(0xFFFF0000, sides[1]);
    }

    @Test
    public void frameListFitsCanvasToSquareAndLandscapeFrames() throws Exception {
        CreateActivity e = editor();
        int w = e.findViewById(R.id.fulllayout).getWidth();
        tap(e.findViewById(R.id.framelist), 2);
        assertEquals(300, frame(e).getHeight());
        // Frames whose width is not less than their height fill the layout's width: item 2 gives a
        // square canvas, item 3 one three quarters as tall as wide.
        assertCanvas(e, w, w);
        tap(e.findViewById(R.id.framelist), 3);
        assertEquals(400, frame(e).getWidth());
        assertCanvas(e, w, w * 3 / 4);
    }

    @Test
    public void frameItemZeroPicksFrameFromGallery() throws Exception {
        CreateActivity e = editor();
        int w = e.findViewById(R.id.fulllayout).getWidth();
        tap(e.findViewById(R.id.framelist), 0);
        pick(e, photoFile(400, 200));
        assertEquals(400, frame(e).getWidth());
        assertEquals(0xFFFF0000, frame(e).getPixel(10, 10));
        // The 400x200 picked image becomes the frame, so the canvas is w wide and w / 2 tall.
        assertCanvas(e, w, w / 2);
        tap(e.findViewById(R.id.framelist), 0);
        // Cancelling the second pick only shows a toast.
        shadowOf(e).receiveResult(shadowOf(e).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Canceled", toast());
    }

    @Test
    public void flipMirrorsPhoto() throws Exception {
        CreateActivity e = editor();
        e.findViewById(R.id.flip).performClick();
        assertArrayEquals(new int[]{0xFF0000FF, 0xFFFF0000}, sides(draw(e.findViewById(R.id.userimage))));
    }

    @Test
    public void opacityBarFadesPhotoEdges() throws Exception {
        CreateActivity e = editor();
        SeekBar bar = e.findViewById(R.id.opacitycontrol);
        e.findViewById(R.id.opacity).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        Bitmap b = draw(e.findViewById(R.id.userimage));
        assertEquals(0xFF, b.getPixel(0, b.getHeight() / 2) >>> 24);
        bar.setProgress(10);
        b = draw(e.findViewById(R.id.userimage));
        // At progress 10 the leftmost column is mostly transparent while the quarter-width sample
        // stays opaque red, so only the edges fade.
        assertTrue(b.getPixel(0, b.getHeight() / 2) >>> 24 < 0x40);
        assertEquals(0xFFFF0000, sides(b)[0]);
        e.findViewById(R.id.opacity).performClick();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void touchOnCanvasClosesListsAndPanels() throws Exception {
        CreateActivity e = editor();
        View root = e.findViewById(R.id.createactivity);
        int[][] open = {{R.id.font, R.id.fontline}, {R.id.texture, R.id.texturline}, {R.id.filter, R.id.filterlist},
                {R.id.sticker, R.id.stickerlist}, {R.id.text, R.id.allabout_text}};
        assertEquals(View.VISIBLE, e.findViewById(R.id.framelist).getVisibility());
        for (int[] o : open) {
            e.findViewById(o[0]).performClick();
            assertEquals(View.VISIBLE, e.findViewById(o[1]).getVisibility());
            // A down at (1, 1) on the root hides the open panel and the frame list each time.
            touch(root, MotionEvent.ACTION_DOWN, 1, 1);
            assertEquals(View.GONE, e.findViewById(o[1]).getVisibility());
            assertEquals(View.GONE, e.findViewById(R.id.framelist).getVisibility());
        }
    }

    @Test
    public void backTwiceReturnsToCutScreen() throws Exception {
        CreateActivity e = editor();
        e.onBackPressed();
        assertEquals("Press back button again to go back...", toast());
        // Two seconds pass, so the next press again only warns; the third press right after it
        // leaves for the cut screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        e.onBackPressed();
        assertFalse(e.isFinishing());
        e.onBackPressed();
        assertEquals(CutActivity.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
        assertTrue(e.isFinishing());
    }
}
