/* Stand-in for the colour-picker dialog library (com.flask.colorpicker): wheel types. */
package com.flask.colorpicker;

public enum f {
    a, // flower
    b  // circle
}
