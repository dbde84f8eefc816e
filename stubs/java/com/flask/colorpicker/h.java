/* Stand-in for the colour-picker dialog library (com.flask.colorpicker): colour selected listener (no callbacks used). */
package com.flask.colorpicker;

public interface h {
}
