/*
 * Click handler bound to one sticker: it raises the sticker above its siblings only when it is
 * already the activity's selected sticker, and otherwise does nothing.
 */
package fennodor.beachphotoeditor;

import android.view.View;

import fennodor.beachphotoeditor.view.StickerView;

final class StickerClickListener implements View.OnClickListener
{
    final CreateActivity activity;
    final StickerView sticker;

    StickerClickListener(CreateActivity createActivity, StickerView stickerview) {
        activity = createActivity;
        sticker = stickerview;
    }

    public final void onClick(View view) {
        if(activity.selectedSticker == sticker)
            sticker.bringToFront();
    }
}
