package fennodor.beachphotoeditor.TextCreation;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Editable text of a text art box: its text size is the largest that fits the box,
// and the glyphs can be filled with a texture or a gradient and get an outline and inner shadows.
public class AutoResizeTextView extends EditText {

    private static final int MIN_TEXT_SIZE = 20;

    TextPaint textPaint;
    int widthLimit;
    float spacingMult = 1.0f;
    float spacingAdd = 0f;
    List<ShadowSettings> innerShadows = new ArrayList<>();

    private final SizeChecker sizeChecker = new TextFitTester(this);
    private final RectF availableSpace = new RectF();
    private final HashMap<String, Integer> sizeCache = new HashMap<>();
    private boolean enableSizeCache;
    private float maxTextSize;
    private BitmapShader texture;
    private int gradientTop, gradientCenter, gradientBottom;
    private float strokeWidth;
    private int strokeColor;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        textPaint = new TextPaint(getPaint());
    }

    public void setEnableSizeCache(boolean enable) {
        enableSizeCache = enable;
        sizeCache.clear();
    }

    // Sets the largest size (px) the text may take, then fits the text again.
    @Override
    public void setTextSize(float size) {
        maxTextSize = size;
        refit();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        super.setTypeface(typeface);
        refit();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjustTextSize();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        refit();
    }

    // Cached sizes are only valid for one box size, typeface and maximum.
    private void refit() {
        if (textPaint == null) {
            return; // still inside the super constructor
        }
        sizeCache.clear();
        adjustTextSize();
    }

    // Applies the largest text size with which the text fits inside the padded box.
    public void adjustTextSize() {
        if (textPaint == null) {
            return;
        }
        widthLimit = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int heightLimit = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (widthLimit <= 0 || heightLimit <= 0) {
            return;
        }
        textPaint.set(getPaint());
        availableSpace.set(0, 0, widthLimit, heightLimit);
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchSize());
    }

    private int searchSize() {
        String key = getText().toString();
        if (enableSizeCache && sizeCache.containsKey(key)) {
            return sizeCache.get(key);
        }
        int low = MIN_TEXT_SIZE;
        int high = (int) maxTextSize;
        int best = low;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            if (sizeChecker.fits(middle, availableSpace) < 0) {
                best = middle;
                low = middle + 1;
            } else {
                high = middle - 1;
            }
        }
        if (enableSizeCache) {
            sizeCache.put(key, best);
        }
        return best;
    }

    // Vertical gradient over the text; all-transparent colours mean no gradient.
    public void setGradient(int top, int center, int bottom) {
        gradientTop = top;
        gradientCenter = center;
        gradientBottom = bottom;
        invalidate();
    }

    // Fills the glyphs with a texture; null shows the text colour again.
    public void setShader(BitmapShader shader) {
        texture = shader;
        invalidate();
    }

    // Outlines the glyphs; a transparent colour means no outline.
    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    public void addInnerShadow(float radius, float dx, float dy, int color) {
        innerShadows.add(new ShadowSettings(radius, dx, dy, color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        Shader fill = texture;
        if (fill == null && layout != null
                && (Color.alpha(gradientTop) | Color.alpha(gradientCenter) | Color.alpha(gradientBottom)) != 0) {
            fill = new LinearGradient(0, 0, 0, layout.getHeight(),
                    new int[]{gradientTop, gradientCenter, gradientBottom}, null, Shader.TileMode.CLAMP);
        }
        getPaint().setShader(fill);
        super.onDraw(canvas);
        if (layout != null && Color.alpha(strokeColor) != 0) {
            drawStroke(canvas, layout);
        }
        if (layout != null && !innerShadows.isEmpty()) {
            drawInnerShadows(canvas, layout);
        }
    }

    private void drawStroke(Canvas canvas, Layout layout) {
        TextPaint paint = getPaint();
        int color = paint.getColor();
        Shader fill = paint.getShader();
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + verticalOffset(layout));
        layout.draw(canvas);
        canvas.restore();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setShader(fill);
    }

    // Each shadow: the glyphs in the shadow colour, less a blurred copy shifted by (dx, dy),
    // leaves a shaded band along the glyph edges, drawn over the text.
    private void drawInnerShadows(Canvas canvas, Layout layout) {
        TextPaint paint = getPaint();
        int color = paint.getColor();
        Shader fill = paint.getShader();
        paint.setShader(null);
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + verticalOffset(layout));
        for (ShadowSettings shadow : innerShadows) {
            int layer = canvas.saveLayer(null, null);
            paint.setColor(shadow.color);
            layout.draw(canvas);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            if (shadow.radius > 0) {
                paint.setMaskFilter(new BlurMaskFilter(shadow.radius, BlurMaskFilter.Blur.NORMAL));
            }
            canvas.translate(shadow.dx, shadow.dy);
            layout.draw(canvas);
            paint.setXfermode(null);
            paint.setMaskFilter(null);
            canvas.restoreToCount(layer);
        }
        canvas.restore();
        paint.setColor(color);
        paint.setShader(fill);
    }

    // Where the text's gravity places the layout inside the box, as TextView does.
    private int verticalOffset(Layout layout) {
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        int space = getMeasuredHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom() - layout.getHeight();
        if (space <= 0 || gravity == Gravity.TOP) {
            return 0;
        }
        return gravity == Gravity.BOTTOM ? space : space / 2;
    }
}
