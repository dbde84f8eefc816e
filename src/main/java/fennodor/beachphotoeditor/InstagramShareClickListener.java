/*
 * Click handler that sends the activity's imageFile to one target app package through shareImage,
 * or shows a short toast when isPackageEnabled reports that package missing.
 */
package fennodor.beachphotoeditor;

import android.view.View;
import android.widget.Toast;

final class InstagramShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    InstagramShareClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        // Keep the checked package string identical to the one passed to shareImage.
        if (this.activity.isPackageEnabled("com.instagram.android")) {
            this.activity.shareImage(this.activity.imageFile, "com.instagram.android");
        } else {
            Toast.makeText(this.activity, "Instagram App isn't installed in your device..", Toast.LENGTH_SHORT).show();
        }
    }
}
