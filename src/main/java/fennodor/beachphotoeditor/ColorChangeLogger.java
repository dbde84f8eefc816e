/*
 * Logs the color it is given as lowercase hex and changes nothing else; for example, -16776961
 * logs "onColorChanged: 0xff0000ff".
 */
package fennodor.beachphotoeditor;

import android.util.Log;

final class ColorChangeLogger implements com.flask.colorpicker.g {
    final TextColorPickerListener owner;

    ColorChangeLogger(TextColorPickerListener owner) {
        this.owner = owner;
    }

    @Override
    public final void a(int selectedColor) {
        Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(selectedColor));
    }
}
