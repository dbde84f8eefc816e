/*
 * Filter button of the editor: clears empty text and ends sticker editing when stickers exist. It
 * then hides the opacity bar, the frame and sticker lists and the text panel, and toggles the
 * filter list.
 */
package fennodor.beachphotoeditor;

import android.view.View;

final class FilterButtonListener implements View.OnClickListener {
    final CreateActivity activity;

    FilterButtonListener(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.clearEmptyText();
        // setInEdit is skipped with no stickers, since stickerView may not be usable yet.
        if (CreateActivity.stickerCount > 0) {
            CreateActivity.stickerView.setInEdit(false);
        }
        activity.opacitySeekBar.setVisibility(View.GONE);
        activity.frameList.setVisibility(View.GONE);
        activity.stickerList.setVisibility(View.GONE);
        activity.textLayout.setVisibility(View.GONE);

        if (activity.filterList.getVisibility() == View.GONE) {
            activity.filterList.setVisibility(View.VISIBLE);
        } else {
            activity.filterList.setVisibility(View.GONE);
        }
    }
}
