/*
 * Fit test for AutoResizeTextView. It sets the view's paint to a candidate size, measures the
 * displayed text and checks whether the measured box fits a given rectangle. Single-line text is
 * measured as one line of font-spacing height. Multi-line text is laid out with a StaticLayout at
 * the view's width limit and spacing, and fails outright if it needs more lines than the view
 * allows. The bounds rectangle is reused between calls.
 */
package fennodor.beachphotoeditor.TextCreation;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.method.TransformationMethod;

final class TextFitTester implements SizeChecker {

    final AutoResizeTextView textView;

    final RectF bounds;

    TextFitTester(AutoResizeTextView textView) {
        this.textView = textView;
        bounds = new RectF();
    }

    // Returns -1 when the text at the given size fits inside textArea, 1 otherwise.
    @Override
    @TargetApi(16)
    public final int fits(int size, RectF textArea) {
        // The view's own paint is changed, so it keeps the last size tested.
        textView.textPaint.setTextSize(size);
        TransformationMethod method = textView.getTransformationMethod();
        // When a transformation method is set, the transformed text is measured, since that is
        // what is drawn.
        String text = method != null ? method.getTransformation(textView.getText(), textView).toString()
                : textView.getText().toString();
        int nbLines = textView.getMaxLines();
        boolean singleline = nbLines == 1;
        if (singleline) {
            bounds.bottom = textView.textPaint.getFontSpacing();
            bounds.right = textView.textPaint.measureText(text);
        } else {
            StaticLayout layout = new StaticLayout(text, textView.textPaint, textView.widthLimit, Layout.Alignment.ALIGN_NORMAL, textView.spacingMult, textView.spacingAdd, true);
            // A line count above the limit fails without measuring height, and -1 is treated as no
            // limit.
            if (textView.getMaxLines() != -1 && layout.getLineCount() > textView.getMaxLines()) {
                return 1;
            }
            bounds.bottom = layout.getHeight();
            int maxWidth = -1;
            nbLines = layout.getLineCount();
            // Width is taken from the widest laid-out line, not the width limit, so short text
            // gives a narrow box.
            for (int i = 0; i < nbLines; i++) {
                if (maxWidth < layout.getLineWidth(i)) {
                    maxWidth = (int) layout.getLineWidth(i);
                }
            }
            bounds.right = maxWidth;
        }
        // With the box anchored at the origin, the test compares size against textArea measured
        // from 0,0. Example: 180 by 40 text inside 0,0,200,50 returns -1, while 220 wide returns
        // 1.
        bounds.offsetTo(0.0F, 0.0F);
        return textArea.contains(bounds) ? -1 : 1;
    }
}
