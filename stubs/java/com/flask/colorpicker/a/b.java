/* Stand-in for the colour-picker dialog library (com.flask.colorpicker): the dialog builder.
   The dialog shows the selected colour and rows of tappable swatches: pure hues, darker hues
   (after b()) and greys from white to black; each swatch's content description is its colour
   as "#AARRGGBB". */
package com.flask.colorpicker.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flask.colorpicker.f;
import com.flask.colorpicker.g;
import com.flask.colorpicker.h;

/**
 * Fixed rows of swatches replace the library's colour wheel, so the wheel type given to b(f) is
 * ignored and density counts swatches per row; the colour-selected listener given to a(h) is never
 * called, and the positive button passes a one-element array holding only the selected colour.
 */
public class b {
    private final Context context;
    private final AlertDialog.Builder builder;
    private int selectedColor;
    private int density = 10;
    private boolean lightnessRow;
    private int accentColor = Color.BLACK;
    private g changeListener;
    private TextView preview;

    private b(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public static b a(Context context) {
        return new b(context);
    }

    public b a() {
        builder.setTitle("Choose color");
        return this;
    }

    public b a(int initialColor) {
        selectedColor = initialColor;
        return this;
    }

    // Every wheel type shows the same swatches here.
    public b b(f wheelType) {
        return this;
    }

    // Number of swatches per row.
    public b c(int density) {
        this.density = density;
        return this;
    }

    public b a(g listener) {
        changeListener = listener;
        return this;
    }

    public b a(h listener) {
        return this;
    }

    public b a(CharSequence text, final a onOk) {
        builder.setPositiveButton(text, (dialog, which) -> onOk.a(selectedColor, new Integer[]{selectedColor}));
        return this;
    }

    public b a(CharSequence text, DialogInterface.OnClickListener onCancel) {
        builder.setNegativeButton(text, onCancel);
        return this;
    }

    // Adds the row of darker hues.
    public b b() {
        lightnessRow = true;
        return this;
    }

    // Colour of the selected colour's label.
    public b d(int color) {
        accentColor = color;
        return this;
    }

    public AlertDialog c() {
        int height = (int) (36 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        preview = new TextView(context);
        preview.setGravity(Gravity.CENTER);
        preview.setTextColor(accentColor);
        content.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, height);
        showSelected();
        for (int row = 0; row < 3; row++) {
            if (row == 1 && !lightnessRow) {
                continue;
            }
            LinearLayout line = new LinearLayout(context);
            for (int i = 0; i < density; i++) {
                float[] hsv = row == 2 ? new float[]{0f, 0f, 1f - i / (float) Math.max(1, density - 1)}
                        : new float[]{360f * i / density, 1f, row == 0 ? 1f : 0.5f};
                final int color = Color.HSVToColor(hsv);
                View swatch = new View(context);
                swatch.setBackgroundColor(color);
                swatch.setContentDescription(hex(color));
                swatch.setOnClickListener(view -> select(color));
                line.addView(swatch, new LinearLayout.LayoutParams(0, height, 1f));
            }
            content.addView(line);
        }
        builder.setView(content);
        return builder.create();
    }

    private void select(int color) {
        selectedColor = color;
        showSelected();
        changeListener.a(color);
    }

    private void showSelected() {
        preview.setBackgroundColor(selectedColor);
        preview.setText(hex(selectedColor));
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }
}
