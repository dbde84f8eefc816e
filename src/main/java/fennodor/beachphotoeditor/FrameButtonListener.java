/*
 * Frame button of the editor: clears empty text and ends sticker editing when stickers exist. It
 * then hides the filter and sticker lists, text panel and opacity bar, and toggles the frame list.
 */
package fennodor.beachphotoeditor;

import android.view.View;

final class FrameButtonListener implements View.OnClickListener {
    final CreateActivity activity;

    FrameButtonListener(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.clearEmptyText();
        if (CreateActivity.stickerCount > 0) {
            CreateActivity.stickerView.setInEdit(false);
        }
        activity.filterList.setVisibility(View.GONE);
        activity.stickerList.setVisibility(View.GONE);
        activity.textLayout.setVisibility(View.GONE);
        activity.opacitySeekBar.setVisibility(View.GONE);

        if (activity.frameList.getVisibility() == View.GONE) {
            activity.frameList.setVisibility(View.VISIBLE);
        } else {
            activity.frameList.setVisibility(View.GONE);
        }
    }
}
