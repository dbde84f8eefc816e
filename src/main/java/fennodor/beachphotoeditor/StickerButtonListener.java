/*
 * Sticker button of the editor: clears empty text, hides the opacity bar, filter and frame lists
 * and text panel, and toggles the sticker list.
 */
package fennodor.beachphotoeditor;

import android.view.View;

final class StickerButtonListener implements View.OnClickListener {
    final CreateActivity activity;

    StickerButtonListener(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.clearEmptyText();
        activity.opacitySeekBar.setVisibility(View.GONE);
        activity.filterList.setVisibility(View.GONE);
        activity.frameList.setVisibility(View.GONE);
        activity.textLayout.setVisibility(View.GONE);

        if (activity.stickerList.getVisibility() == View.GONE) {
            activity.stickerList.setVisibility(View.VISIBLE);
        } else {
            // Unlike the other tool buttons, sticker editing ends only when the sticker list
            // closes, not when it opens.
            if (CreateActivity.stickerCount > 0) {
                CreateActivity.stickerView.setInEdit(false);
            }
            activity.stickerList.setVisibility(View.GONE);
        }
    }
}
