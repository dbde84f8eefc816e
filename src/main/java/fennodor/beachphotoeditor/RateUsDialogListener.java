/*
 * Rate Us button of the exit dialog: opens this app's page in the store app.
 */
package fennodor.beachphotoeditor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateUsDialogListener implements DialogInterface.OnClickListener {
    final MenuScreen screen;

    RateUsDialogListener(MenuScreen menuScreen) {
        this.screen = menuScreen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.screen.getPackageName())));
    }
}
