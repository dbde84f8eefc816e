/*
 * Switches the editor to text mode. It deselects the current sticker, hides the opacity, filter,
 * frame and sticker panels, shows the text panel and then adds new text.
 */
package fennodor.beachphotoeditor;

import android.view.View;

final class ShowTextPanelListener implements View.OnClickListener {
    final CreateActivity activity;

    ShowTextPanelListener(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The shared stickerView is touched only while at least one sticker is counted.
        if (CreateActivity.stickerCount > 0) {
            CreateActivity.stickerView.setInEdit(false);
        }
        activity.opacitySeekBar.setVisibility(View.GONE);
        activity.filterList.setVisibility(View.GONE);
        activity.frameList.setVisibility(View.GONE);
        activity.stickerList.setVisibility(View.GONE);
        activity.textLayout.setVisibility(View.VISIBLE);
        CreateActivity.addText(activity);
    }
}
