/*
 * Dialog button handler that cancels the dialog it belongs to, whatever the button index.
 */
package fennodor.beachphotoeditor;

import android.content.DialogInterface;

final class MenuDialogCancelListener implements DialogInterface.OnClickListener {
    final MenuScreen screen;

    MenuDialogCancelListener(MenuScreen menuScreen) {
        this.screen = menuScreen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
