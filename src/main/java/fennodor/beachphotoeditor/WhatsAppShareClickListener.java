/*
 * Click handler that passes the activity's imageFile to shareImage for one target app package, or
 * shows a short toast when isPackageEnabled reports it isn't available.
 */
package fennodor.beachphotoeditor;

import android.view.View;
import android.widget.Toast;

final class WhatsAppShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    WhatsAppShareClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        // The package string checked here must match the one handed to shareImage.
        if (this.activity.isPackageEnabled("com.whatsapp")) {
            this.activity.shareImage(this.activity.imageFile, "com.whatsapp");
        } else {
            Toast.makeText(this.activity, "WhatsApp isn't installed in your device..", Toast.LENGTH_SHORT).show();
        }
    }
}
