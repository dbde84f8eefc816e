/* Stand-in for the colour-picker dialog library (com.flask.colorpicker): colour changed listener. */
package com.flask.colorpicker;

public interface g {
    void a(int selectedColor);
}
