/*
 * Click handler that shares the activity's imageFile to one target app package, or shows a short
 * toast when isPackageEnabled says that package isn't available.
 */
package fennodor.beachphotoeditor;

import android.view.View;
import android.widget.Toast;

final class MessengerShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    MessengerShareClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        // The check and the shareImage call must name the same package string.
        if (this.activity.isPackageEnabled("com.facebook.orca")) {
            this.activity.shareImage(this.activity.imageFile, "com.facebook.orca");
        } else {
            Toast.makeText(this.activity, "Messenger App isn't installed in your device..", Toast.LENGTH_SHORT).show();
        }
    }
}
