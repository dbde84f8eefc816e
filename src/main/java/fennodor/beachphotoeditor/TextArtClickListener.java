/*
 * On click it raises the text art above its siblings, makes it the shared static selection on
 * CreateActivity and calls clearEmptyText, with one more call before the update when the selection
 * changes.
 */
package fennodor.beachphotoeditor;

import android.view.View;

import fennodor.beachphotoeditor.TextCreation.TextArt;

final class TextArtClickListener implements View.OnClickListener
{
    final CreateActivity activity;
    final TextArt textArt;

    TextArtClickListener(CreateActivity createActivity, TextArt textart) {
        activity = createActivity;
        textArt = textart;
    }

    public final void onClick(View view) {
        textArt.bringToFront();
        if(CreateActivity.selectedTextArt != textArt)
            activity.clearEmptyText();
        CreateActivity.selectedTextArt = textArt;
        activity.clearEmptyText();
    }
}
