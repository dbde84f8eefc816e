/*
 * Applies the color chosen with "ok" in the picker dialog to the text art selected in
 * CreateActivity.
 */
package fennodor.beachphotoeditor;

import fennodor.beachphotoeditor.TextCreation.TextArt;

final class ColorSelectionCallback implements com.flask.colorpicker.a.a {
    final TextColorPickerListener owner;

    ColorSelectionCallback(TextColorPickerListener owner) {
        this.owner = owner;
    }

    @Override
    public final void a(int selectedColor, Integer[] allColors) {
        // Acts only when the shared selection is a TextArt. The shader is cleared before the color
        // is set, so the text ends up with the chosen color and no shader.
        if (CreateActivity.selectedTextArt instanceof TextArt) {
            ((TextArt) CreateActivity.selectedTextArt).setShader(null);
            ((TextArt) CreateActivity.selectedTextArt).setColorText(selectedColor);
        }

        StringBuilder sb = null;
        if (allColors != null) {
            for (Integer color : allColors) {
                if (color != null) {
                    if (sb == null)
                        sb = new StringBuilder("Color List:");
                    sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                }
            }
        }
    }
}
