/*
 * Opens the filter list in the editor, checks its six names and that the Invert thumbnail shows
 * the test photo's red as cyan, then applies Invert and Normal, checking the toast and both photo
 * halves each time.
 */
package fennodor.beachphotoeditor;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import static fennodor.beachphotoeditor.EditorCanvasTest.*;
import static org.junit.Assert.*;

public class FilterTest extends AppTest {
    @Test
    public void filterListAppliesFilterToPhoto() throws Exception {
        CreateActivity e = editor();
        e.findViewById(R.id.filter).performClick();
        RecyclerView list = e.findViewById(R.id.filterlist);
        assertEquals(View.VISIBLE, list.getVisibility());
        String[] names = {"Normal", "Grayscale", "Sepia", "Invert", "Bright", "Cool"};
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.filter_name)).getText().toString());
        }
        ImageView thumb = list.getChildAt(3).findViewById(R.id.thumbnail);
        assertEquals(0xFF00FFFF, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(10, 50));
        tap(e.findViewById(R.id.filterlist), 3);
        assertEquals("Invert filter applied...", toast());
        // Invert turns red into cyan and blue into yellow; Normal brings the original colours
        // back.
        assertArrayEquals(new int[]{0xFF00FFFF, 0xFFFFFF00}, sides(draw(e.findViewById(R.id.userimage))));
        tap(e.findViewById(R.id.filterlist), 0);
        assertEquals("Normal filter applied...", toast());
        assertArrayEquals(new int[]{0xFFFF0000, 0xFF0000FF}, sides(draw(e.findViewById(R.id.userimage))));
    }
}
