/*
 * On selecting filter i, rebuilds the editing view from a filtered copy of backgroundBitmap using
 * the chosen filterItems entry, then toasts that entry's label.
 */
package fennodor.beachphotoeditor;

import android.graphics.Bitmap;
import android.widget.Toast;

import fennodor.beachphotoeditor.sand.Sandbox;

final class FilterSelectListener implements ItemSelectListener {
    final CreateActivity activity;

    FilterSelectListener(CreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public final void onItemSelected(int i) {
        // A fresh mutable copy is taken on each selection, so repeated picks start from
        // backgroundBitmap rather than from the previously filtered image.
        this.activity.sourceBitmap = this.activity.backgroundBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Sandbox sandbox = new Sandbox(this.activity, ((com.zomato.photofilters.b.a) this.activity.filterItems.get(i)).c.a(this.activity.sourceBitmap));
        this.activity.userImageLayout.removeAllViews();
        this.activity.userImageLayout.addView(sandbox);
        Toast.makeText(this.activity, ((com.zomato.photofilters.b.a) this.activity.filterItems.get(i)).a + " filter applied...", Toast.LENGTH_SHORT).show();
    }
}
