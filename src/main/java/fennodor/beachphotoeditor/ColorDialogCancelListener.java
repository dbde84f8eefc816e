/*
 * Does nothing when clicked, so pressing the "cancel" button leaves the selected text's color
 * unchanged.
 */
package fennodor.beachphotoeditor;

import android.content.DialogInterface;

final class ColorDialogCancelListener implements DialogInterface.OnClickListener {
    final TextColorPickerListener owner;

    ColorDialogCancelListener(TextColorPickerListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
