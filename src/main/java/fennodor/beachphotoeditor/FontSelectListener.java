/*
 * Applies the font file named at fontNames[i], loaded from the fontfile asset folder, to the
 * currently selected TextArt, or shows a toast prompt when no text is selected.
 */
package fennodor.beachphotoeditor;

import android.graphics.Typeface;
import android.util.Log;
import android.widget.Toast;

import fennodor.beachphotoeditor.TextCreation.TextArt;

final class FontSelectListener implements ItemSelectListener {
    final CreateActivity activity;

    FontSelectListener(CreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public final void onItemSelected(int i) {
        // selectedTextArt is a static, so returning here keeps setFont from being called when
        // nothing is selected.
        if (CreateActivity.selectedTextArt == null) {
            Toast.makeText(this.activity.getApplicationContext(), "Please Add Text First", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d("imagename Main bg", (String) this.activity.fontNames.get(i));
        ((TextArt) CreateActivity.selectedTextArt).setFont(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "fontfile/" + this.activity.fontNames.get(i)));
    }
}
