/*
 * Opacity button of the editor: clears empty text and ends sticker editing when stickers exist. It
 * then hides the filter, sticker and frame lists and the text panel, and toggles the opacity seek
 * bar.
 */
package fennodor.beachphotoeditor;

import android.view.View;

final class OpacityButtonListener implements View.OnClickListener {
    final CreateActivity activity;

    OpacityButtonListener(CreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.clearEmptyText();
        if (CreateActivity.stickerCount > 0) {
            CreateActivity.stickerView.setInEdit(false);
        }
        this.activity.filterList.setVisibility(View.GONE);
        this.activity.stickerList.setVisibility(View.GONE);
        this.activity.textLayout.setVisibility(View.GONE);
        this.activity.frameList.setVisibility(View.GONE);
        // Only View.GONE counts as hidden, so an INVISIBLE bar would be set to GONE here rather
        // than shown.
        if (this.activity.opacitySeekBar.getVisibility() == View.GONE) {
            this.activity.opacitySeekBar.setVisibility(View.VISIBLE);
        } else {
            this.activity.opacitySeekBar.setVisibility(View.GONE);
        }
    }
}
