/*
 * Handles removal and selection for one sticker, keeping CreateActivity's static sticker count and
 * current stickerView in step.
 */
package fennodor.beachphotoeditor;

import fennodor.beachphotoeditor.view.StickerOperationListener;
import fennodor.beachphotoeditor.view.StickerView;

final class StickerListener
        implements StickerOperationListener {
    final CreateActivity activity;
    final StickerView sticker;

    StickerListener(CreateActivity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public final void removeSticker() {
        activity.photoBorders.removeView(sticker);
        // This is the count that ShowTextPanelListener checks before it touches stickerView.
        CreateActivity.stickerCount--;
    }

    @Override
    public final void selectSticker(StickerView stickerView) {
        // Requires a current stickerView. The old one leaves edit mode before the new one becomes
        // current and enters it.
        CreateActivity.stickerView.setInEdit(false);
        CreateActivity.stickerView = stickerView;
        stickerView.setInEdit(true);
    }
}
