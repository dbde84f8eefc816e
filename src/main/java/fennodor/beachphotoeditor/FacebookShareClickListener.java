/*
 * Click handler that shares the activity's imageFile to one target app package, or shows a short
 * toast when isPackageEnabled reports that package is not available.
 */
package fennodor.beachphotoeditor;

import android.view.View;
import android.widget.Toast;

final class FacebookShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    FacebookShareClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        // The same package string goes to both the check and shareImage, so the two must be
        // changed together.
        if (this.activity.isPackageEnabled("com.facebook.katana")) {
            this.activity.shareImage(this.activity.imageFile, "com.facebook.katana");
        } else {
            Toast.makeText(this.activity, "Facebook App isn't installed in your device..", Toast.LENGTH_SHORT).show();
        }
    }
}
