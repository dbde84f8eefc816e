/*
 * Opens a color picker for the selected text, or asks the user to add text first when nothing is
 * selected. The builder chain receives ColorChangeLogger, ColorPickerEmptyCallback,
 * ColorSelectionCallback under the "ok" label and ColorDialogCancelListener under the "cancel"
 * label, and then the dialog is shown.
 */
package fennodor.beachphotoeditor;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import fennodor.beachphotoeditor.TextCreation.TextArt;

final class TextColorPickerListener implements View.OnClickListener {
    final CreateActivity activity;

    TextColorPickerListener(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (CreateActivity.selectedTextArt == null) {
            Toast.makeText(activity.getApplicationContext(), "Please Add Text First", Toast.LENGTH_SHORT).show();
        } else {
            // show() returns without waiting for a choice, so the shader is cleared right away,
            // even if the user then cancels.
            com.flask.colorpicker.a.b.a(activity).a()
                    .a(-1)
                    .b(com.flask.colorpicker.f.a)
                    .c(12)
                    .a(new ColorChangeLogger(TextColorPickerListener.this))
                    .a(new ColorPickerEmptyCallback(TextColorPickerListener.this))
                    .a("ok", new ColorSelectionCallback(TextColorPickerListener.this))
                    .a("cancel", new ColorDialogCancelListener(TextColorPickerListener.this))
                    .b()
                    .d(ContextCompat.getColor(activity, android.R.color.holo_blue_bright))
                    .c().show();
            ((TextArt) CreateActivity.selectedTextArt).setShader(null);
        }
    }
}
