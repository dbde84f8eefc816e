/*
 * Click handler that shares the activity's imageFile to one target app package via shareImage, or
 * shows a short toast when isPackageEnabled finds that package unavailable.
 */
package fennodor.beachphotoeditor;

import android.view.View;
import android.widget.Toast;

final class TwitterShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    TwitterShareClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        // Both this check and shareImage must use the same package string.
        if (this.activity.isPackageEnabled("com.twitter.android")) {
            this.activity.shareImage(this.activity.imageFile, "com.twitter.android");
        } else {
            Toast.makeText(this.activity, "Twitter App isn't installed in your device..", Toast.LENGTH_SHORT).show();
        }
    }
}
