/* Stand-in for the colour-picker dialog library (com.flask.colorpicker): positive-button callback. */
package com.flask.colorpicker.a;

public interface a {
    void a(int selectedColor, Integer[] allColors);
}
