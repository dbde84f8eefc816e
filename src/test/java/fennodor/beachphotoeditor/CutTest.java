/*
 * Drives the cut screen on a photo whose left half is red and right half blue: the rotate dialog,
 * erase strokes on the scratch view under the eraser size and cursor offset bars, undo, redo and
 * reset, and Done handing the result to the editor. Each check renders the view afresh through
 * draw() and reads single pixels or their alpha.
 */
package fennodor.beachphotoeditor;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CutTest extends AppTest {

    /**
     * Idling the main looper first lets layout finish so the container has its child.
     */
    static View scratch(CutActivity cut) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewGroup) cut.findViewById(R.id.scratch_view)).getChildAt(0);
    }

    /**
     * A horizontal drag from x 200 to x 250 at height y, ended by a finger lift.
     */
    static void stroke(View v, int y) {
        touch(v, MotionEvent.ACTION_DOWN, 200, y);
        touch(v, MotionEvent.ACTION_MOVE, 250, y);
        touch(v, MotionEvent.ACTION_UP, 250, y);
    }

    static int px(View v, int x, int y) {
        return draw(v).getPixel(x, y);
    }

    static int alpha(View v, int x, int y) {
        // The unsigned shift keeps only the alpha byte: 0 where fully erased, 255 where untouched.
        return px(v, x, y) >>> 24;
    }

    @Test
    public void rotateTurnsPhotoAndDoneShowsIt() throws Exception {
        MenuScreen menu = menu();
        menu.findViewById(R.id.gallery).performClick();
        pick(menu, photoFile(400, 300));
        CutActivity cut = next(menu);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnRotate).performClick();
        Bitmap b = MenuScreen.selectedBitmap;
        assertEquals(300, b.getWidth());
        assertEquals(400, b.getHeight());
        // Pixels at the top and bottom of one column differ, so the red and blue halves now lie
        // one above the other.
        assertNotEquals(b.getPixel(150, 10), b.getPixel(150, 390));
        assertSame(b, ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.imgRotate)).getDrawable()).getBitmap());
        dialog.findViewById(R.id.btnRotate).performClick();
        assertEquals(400, MenuScreen.selectedBitmap.getWidth());
        dialog.findViewById(R.id.btnDone).performClick();
        assertFalse(dialog.isShowing());
        View v = scratch(cut);
        View box = cut.findViewById(R.id.scratch_view);
        assertEquals(320, box.getWidth());
        assertEquals(240, box.getHeight());
        assertEquals(300, v.getWidth());
        assertEquals(220, v.getHeight());
        // After two turns the blue half lies on the left, and it shows there in the laid-out
        // scratch view.
        assertEquals(0xFF0000FF, px(v, 10, 110));
    }

    @Test
    public void portraitPhotoBoxFitsTheFreeHeight() throws Exception {
        CutActivity cut = cut(300, 400);
        ViewGroup.LayoutParams p = cut.findViewById(R.id.scratch_view).getLayoutParams();
        assertEquals(cut.screenHeight, p.height);
        assertEquals(cut.screenHeight * 3 / 4, p.width);
    }

    @Test
    public void strokeErasesUnderCursorWithBarSettings() throws Exception {
        CutActivity cut = cut(400, 300);
        View v = scratch(cut);
        touch(v, MotionEvent.ACTION_DOWN, 200, 150);
        touch(v, MotionEvent.ACTION_MOVE, 250, 150);
        // While the finger is down something other than the photo is drawn at this spot, and it is
        // gone once the finger lifts.
        assertNotEquals(0xFF0000FF, px(v, 250, 34));
        touch(v, MotionEvent.ACTION_UP, 250, 150);
        assertEquals(0xFF0000FF, px(v, 250, 34));
        // With the bars at their starting values the erase lands 100 px above the finger's line at
        // y 150, leaving that line and y 70 untouched.
        assertEquals(0, alpha(v, 225, 50));
        assertEquals(255, alpha(v, 225, 150));
        assertEquals(255, alpha(v, 225, 70));
        assertEquals(255, alpha(v, 50, 50));
        ((SeekBar) cut.findViewById(R.id.seekEraserSize)).setProgress(60);
        ((SeekBar) cut.findViewById(R.id.seekCursorOffset)).setProgress(0);
        stroke(v, 180);
        // With offset 0 and size 60 the erase follows the finger's line at y 180 and reaches 25 px
        // below it, yet y 70 is still untouched.
        assertEquals(0, alpha(v, 225, 180));
        assertEquals(0, alpha(v, 225, 205));
        assertEquals(255, alpha(v, 225, 70));
    }

    @Test
    public void undoRedoAndReset() throws Exception {
        CutActivity cut = cut(400, 300);
        View v = scratch(cut);
        stroke(v, 150);
        stroke(v, 200);
        cut.findViewById(R.id.undo).performClick();
        // The first stroke erased y 50, the second y 100; undo drops only the second.
        assertEquals(0, alpha(v, 225, 50));
        assertEquals(255, alpha(v, 225, 100));
        cut.findViewById(R.id.redo).performClick();
        assertEquals(0, alpha(v, 225, 100));
        cut.findViewById(R.id.undo).performClick();
        shadowOf(v).clearWasInvalidated();
        cut.findViewById(R.id.reset_button).performClick();
        assertTrue(shadowOf(v).wasInvalidated());
        // Reset redraws the view and restores every erased pixel, and undo and redo after it bring
        // neither stroke back.
        assertEquals(255, alpha(v, 225, 50));
        cut.findViewById(R.id.undo).performClick();
        cut.findViewById(R.id.redo).performClick();
        assertEquals(255, alpha(v, 225, 50));
        assertEquals(255, alpha(v, 225, 100));
    }

    @Test
    public void doneOpensEditorWithCutBitmap() throws Exception {
        CutActivity cut = cut(400, 300);
        View v = scratch(cut);
        // The stroke is never lifted, yet Done still applies what it erased.
        touch(v, MotionEvent.ACTION_DOWN, 250, 150);
        touch(v, MotionEvent.ACTION_MOVE, 250, 150);
        cut.findViewById(R.id.imgDone).performClick();
        assertEquals(CreateActivity.class.getName(), shadowOf(cut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cut.isFinishing());
        Bitmap b = MenuScreen.selectedBitmap;
        // The result is 300 px wide, the scratch view's width in rotateTurnsPhotoAndDoneShowsIt,
        // not the photo's 400.
        assertEquals(300, b.getWidth());
        assertEquals(0, b.getPixel(250, 50) >>> 24);
        assertEquals(0xFF0000FF, b.getPixel(250, 34));
        assertEquals(0xFFFF0000, b.getPixel(1, 1));
        assertEquals(0xFF0000FF, b.getPixel(250, 150));
    }
}
