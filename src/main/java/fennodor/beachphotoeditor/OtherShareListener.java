/*
 * Other button of the share screen: sends the image to any app that takes it.
 */
package fennodor.beachphotoeditor;

import android.view.View;

final class OtherShareListener implements View.OnClickListener {
    final ShareActivity activity;

    OtherShareListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.shareImage(this.activity.imageFile, null);
    }
}
