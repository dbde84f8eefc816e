/*
 * Exercises the editor's text layer. text() clicks the text button, idles the looper and returns
 * CreateActivity.selectedTextArt. Touch sequences use the MotionEvent action codes 0 down, 2 move
 * and 1 up to drag the text, stretch it by the zoom handle, turn it by the rotate handle and
 * double tap it. The remaining tests check that stroke, shadow, font, texture and colour reach the
 * text view, that these options toast when no text exists, and that longer text shrinks to fit.
 */
package fennodor.beachphotoeditor;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import fennodor.beachphotoeditor.TextCreation.AutoResizeTextView;
import fennodor.beachphotoeditor.TextCreation.TextArt;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class TextTest extends AppTest {
    static TextArt text(CreateActivity a) {
        a.findViewById(R.id.text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TextArt) CreateActivity.selectedTextArt;
    }

    @Test
    public void text() throws Exception {
        CreateActivity a = editor();
        TextArt t = text(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.allabout_text).getVisibility());
        assertSame(a.photoBorders, t.getParent());
        assertEquals("Double tap to edit", t.textView.getText().toString());
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) t.getLayoutParams();
        int left = p.leftMargin, top = p.topMargin;
        touch(t.textView, 0, 100, 100);
        touch(t.textView, 2, 130, 140);
        touch(t.textView, 1, 130, 140);
        // A drag of 30 by 40 on the text view shifts the left and top margins by the same amounts,
        // since margins are what place the text inside photoBorders.
        assertEquals(left + 30, p.leftMargin);
        assertEquals(top + 40, p.topMargin);
        assertEquals(View.VISIBLE, t.findViewById(R.id.close).getVisibility());
        int w = t.getWidth();
        View z = t.findViewById(R.id.zoom), r = t.findViewById(R.id.rotate);
        touch(z, 0, 200, 200);
        touch(z, 2, 230, 200);
        touch(z, 1, 230, 200);
        // Dragging the zoom handle 30 px to the right widens the text by 60, twice the drag
        // distance.
        assertEquals(w + 60, p.width);
        // Moving from (1000,0) to (0,1000) sweeps the handle through a quarter turn, so the
        // rotation must differ from 0 by more than the 1 degree tolerance.
        touch(r, 0, 1000, 0);
        touch(r, 2, 0, 1000);
        touch(r, 1, 0, 1000);
        assertNotEquals(0, t.getRotation(), 1);
        // double tap: down, up, down
        for (int i = 0; i < 3; i++)
            touch(t.textView, i % 2, 130, 140);
        // After down, up, down the text is empty; the next text() call then removes this emptied
        // one.
        assertEquals("", t.textView.getText().toString());
        TextArt t2 = text(a); // adding another text drops the emptied one
        assertNull(t.getParent());
        t2.findViewById(R.id.close).performClick();
        assertNull(t2.getParent());
    }

    @Test
    public void resizeOfTurnedTextFollowsTheDrag() throws Exception {
        TextArt t = text(editor());
        shadowOf(Looper.getMainLooper()).idle();
        // Turned 90 degrees, a 100 px drag to the right runs along the text's own height, so the
        // width stays the same and the height changes by 200, twice the drag, giving h - 200.
        t.setRotation(90);
        int w = t.getWidth(), h = t.getHeight();
        View z = t.findViewById(R.id.zoom);
        touch(z, 0, 200, 200);
        touch(z, 2, 300, 200);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) t.getLayoutParams();
        assertEquals(w, p.width);
        assertEquals(h - 200, p.height);
    }

    @Test
    public void strokeAndShadowReachTheText() throws Exception {
        TextArt t = text(editor());
        // The 4 px green stroke is looked for as an exact pixel; the magenta shadow only needs
        // alpha above 0x40, red and blue above 0xA0 and green below 0x40.
        t.setStrokeEffect(0xFF00FF00, 4);
        t.setShadowColor(0xFFFF00FF);
        Bitmap b = draw(t.textView);
        boolean green = false, shadow = false;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++) {
                int c = b.getPixel(x, y);
                green |= c == 0xFF00FF00;
                shadow |= (c >>> 24) > 0x40 && (c >> 16 & 0xFF) > 0xA0 && (c & 0xFF) > 0xA0 && (c >> 8 & 0xFF) < 0x40;
            }
        assertTrue(green);
        assertTrue(shadow);
    }

    @Test
    public void canvasTouchDropsEveryEmptyText() throws Exception {
        CreateActivity a = editor();
        // Three texts are added; only the two that were emptied disappear when the canvas is
        // touched, so every empty text is dropped, not just the selected one.
        TextArt t1 = text(a), t2 = text(a), t3 = text(a);
        t1.textView.setText("");
        t2.textView.setText("");
        touch(a.findViewById(R.id.createactivity), 0, 1, 1);
        assertNull(t1.getParent());
        assertNull(t2.getParent());
        assertSame(a.photoBorders, t3.getParent());
    }

    @Test
    public void font() throws Exception {
        CreateActivity a = editor();
        TextArt t = text(a);
        Typeface before = t.textView.getTypeface();
        a.findViewById(R.id.font).performClick();
        tap(a.fontList, 1);
        assertNotEquals(before, t.textView.getTypeface());
    }

    @Test
    public void texture() throws Exception {
        CreateActivity a = editor();
        TextArt t = text(a);
        a.findViewById(R.id.texture).performClick();
        tap(a.textureList, 0);
        Bitmap b = draw(t.textView);
        boolean red = false;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                red |= b.getPixel(x, y) == 0xFFDC2828;
        assertTrue(red);
    }

    @Test
    public void colour() throws Exception {
        CreateActivity a = editor();
        TextArt t = text(a);
        a.findViewById(R.id.color).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ArrayList<View> green = new ArrayList<>();
        // The colour dialog's swatches are found by content description, and the one described
        // "#FF00FF00" is clicked before OK.
        d.getWindow().getDecorView().findViewsWithText(green, "#FF00FF00", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        green.get(0).performClick();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF00FF00, t.textView.getCurrentTextColor());
    }

    @Test
    public void noText() throws Exception {
        CreateActivity a = editor();
        // Closing the only text leaves none, so font, texture and colour must each toast;
        // ShadowToast.reset between the steps makes each check read a fresh toast, and the colour
        // dialog must never open.
        text(a).findViewById(R.id.close).performClick();
        a.findViewById(R.id.font).performClick();
        tap(a.fontList, 0);
        assertEquals("Please Add Text First", toast());
        ShadowToast.reset();
        a.findViewById(R.id.texture).performClick();
        tap(a.textureList, 0);
        assertEquals("Please Add Text First", toast());
        ShadowToast.reset();
        a.findViewById(R.id.color).performClick();
        assertEquals("Please Add Text First", toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void fit() throws Exception {
        AutoResizeTextView v = text(editor()).textView;
        float size = v.getTextSize();
        v.setText("Double tap to edit, then write a much longer text");
        // Setting a much longer text must leave a smaller text size than the placeholder's.
        assertTrue(v.getTextSize() < size);
    }
}
