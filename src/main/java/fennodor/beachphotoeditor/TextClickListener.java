/*
 * Makes the tapped TextArt the shared selection that the color picker code edits, and shows the
 * text panel if it is gone.
 */
package fennodor.beachphotoeditor;

import android.view.View;

import fennodor.beachphotoeditor.TextCreation.TextArt;

final class TextClickListener implements View.OnClickListener {
    final CreateActivity activity;
    final TextArt textArt;

    TextClickListener(CreateActivity activity, TextArt textArt) {
        this.activity = activity;
        this.textArt = textArt;
    }

    @Override
    public final void onClick(View view) {
        CreateActivity.selectedTextArt = textArt;
        // Only GONE is checked, so an INVISIBLE panel stays invisible.
        if (activity.textLayout.getVisibility() == View.GONE) {
            activity.textLayout.setVisibility(View.VISIBLE);
        }
    }
}
