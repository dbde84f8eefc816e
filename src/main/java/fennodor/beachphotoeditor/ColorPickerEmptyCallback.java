/*
 * Declares no methods of its own and only keeps a reference to its owner.
 */
package fennodor.beachphotoeditor;

final class ColorPickerEmptyCallback implements com.flask.colorpicker.h {
    final TextColorPickerListener owner;

    ColorPickerEmptyCallback(TextColorPickerListener owner) {
        this.owner = owner;
    }
}
