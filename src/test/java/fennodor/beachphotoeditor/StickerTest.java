/*
 * Adds two stickers from the sticker list and drives them through touches on the photoBorders
 * layer. The newest sticker is the current one and alone draws the red handle; dragging moves it.
 * A tap on the other sticker selects that one, a corner drag enlarges it, and a touch on its
 * handle removes it and lowers stickerCount.
 */
package fennodor.beachphotoeditor;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fennodor.beachphotoeditor.view.StickerView;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StickerTest extends AppTest {
    @Test
    public void stickers() throws Exception {
        CreateActivity a = editor();
        RecyclerView list = a.findViewById(R.id.stickerlist);
        a.findViewById(R.id.sticker).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(40, list.getChildCount());
        tap(list, 0);
        tap(list, 1);
        View p = a.photoBorders;
        StickerView s1 = (StickerView) a.photoBorders.getChildAt(0), s2 = CreateActivity.stickerView;
        assertEquals(2, CreateActivity.stickerCount);
        assertSame(s2, a.photoBorders.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        int w = p.getWidth(), h = p.getHeight(), cx = w / 2, cy = h / 2;
        // d is a sixth of the shorter side, and the handle is sampled 8 px beyond (cx-d, cy-d);
        // for a 600x480 layer that gives cx=300, cy=240, d=80 and a sample at (212,152).
        float d = Math.min(w, h) / 6f, x = cx - d - 8, y = cy - d - 8;
        // only the one in edit mode shows its red delete handle
        assertEquals(0xFFFF0000, draw(s2).getPixel((int) x, (int) y));
        assertEquals(0, draw(s1).getPixel((int) x, (int) y));
        touch(p, 0, cx, cy);
        // The drag moves s2 by 2d+30 to the right, so its old centre must be empty and its new
        // spot drawn.
        touch(p, 2, cx + 2 * d + 30, cy);
        touch(p, 1, cx + 2 * d + 30, cy);
        assertEquals(0, draw(s2).getPixel(cx, cy));
        assertNotEquals(0, draw(s2).getPixel(cx + (int) (2 * d) + 30, cy));
        touch(p, 0, cx, cy);
        touch(p, 1, cx, cy);
        assertSame(s1, CreateActivity.stickerView);
        touch(p, 0, cx + d, cy + d);
        touch(p, 2, cx + 2 * d, cy + 2 * d);
        touch(p, 1, cx + 2 * d, cy + 2 * d);
        // A pixel 1.5d left of centre lies outside the ±d box that the handle position marks, so
        // finding paint there shows the corner drag enlarged s1.
        assertNotEquals(0, draw(s1).getPixel(cx - (int) (1.5 * d), cy));
        touch(p, 0, cx - 2 * d, cy - 2 * d);
        assertEquals(-1, a.photoBorders.indexOfChild(s1));
        assertEquals(1, CreateActivity.stickerCount);
    }
}
