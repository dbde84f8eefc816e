/*
 * Yes button of the exit dialog: leaves the app.
 */
package fennodor.beachphotoeditor;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MenuScreen screen;

    ExitConfirmListener(MenuScreen menuScreen) {
        this.screen = menuScreen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.screen.finish();
    }
}
