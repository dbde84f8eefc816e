/*
 * Sticker list selection: decodes the drawable at stickerResIds[i] through the application
 * context's resources. It passes the bitmap, with the editor, to CreateActivity.addSticker.
 */
package fennodor.beachphotoeditor;

import android.graphics.BitmapFactory;

final class StickerSelectListener implements ItemSelectListener {
    final CreateActivity activity;

    StickerSelectListener(CreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public final void onItemSelected(int i) {
        CreateActivity.addSticker(this.activity, BitmapFactory.decodeResource(this.activity.getApplicationContext().getResources(), CreateActivity.stickerResIds[i]));
    }
}
