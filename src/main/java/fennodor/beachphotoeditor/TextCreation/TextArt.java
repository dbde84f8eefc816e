/*
 * A movable, resizable, rotatable text sticker: a RelativeLayout inflated with an auto-resizing
 * text view and close, rotate, zoom and outline buttons. The constructor wires the drag, resize,
 * rotate, close and editor listeners. Each listener holds this item and shares its touch and
 * start-state fields between press and move events. Style setters store stroke, shadow and
 * gradient values in fields and push them all to the text view through settextEffects, which also
 * redraws and refits the text. While frozen is set through setFreeze, the drag, resize, rotate and
 * close handlers leave the item as it is.
 */
package fennodor.beachphotoeditor.TextCreation;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import fennodor.beachphotoeditor.R;

public class TextArt extends RelativeLayout {

    Context context;
    /**
     * root is always this item, set in the constructor. parentLayout is read again from getParent
     * by the listeners before use.
     */
    RelativeLayout parentLayout, root;
    /**
     * Scratch values shared by the touch listeners: drag stores the finger offset from the
     * margins, resize stores the raw press point, and rotate stores the press vector and centre.
     */
    int touchOffsetX, touchOffsetY, centerX, centerY;
    int startWidth, startHeight;
    /**
     * Captured on press by the resize and rotate listeners and read back during moves.
     */
    float startRotation, startLeftMargin, startTopMargin;
    public LayoutInflater inflater;
    public AutoResizeTextView textView;
    Button closeButton, rotateButton, zoomButton, outlineButton;
    boolean frozen = false;
    float strokeSize = 1.0F;
    int textColor = Color.BLACK;
    int shadowColor = 0;
    int strokeColor = 0;
    int reserved = 0;
    int innerShadowColor = 0;
    int shadowDx = 5;
    int shadowDy = 5;
    /**
     * Sent together to the text view's setGradient each time settextEffects runs.
     */
    private int gradientTop = 0, gradientCenter = 9, gradientBottom = 0;
    private DoubleTapCallback doubleTapListener;
    private BitmapShader shader;
    CloseCallback closeListener;

    public TextArt(Context context) {
        super(context);
        root = this;
        touchOffsetX = 0;
        touchOffsetY = 0;
        centerX = 0;
        centerY = 0;
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.textart, this, true);
        // Starts as a 400 by 400 box, and setLocation assumes this size when it picks a random
        // position.
        root.setLayoutParams(new RelativeLayout.LayoutParams(400, 400));

        textView = findViewById(R.id.textviewart);
        textView.setText(context.getResources().getString(R.string.txt_double_tap_to_edit));
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setEnableSizeCache(true);
        textView.setTextSize(400);

        closeButton = findViewById(R.id.close);
        rotateButton = findViewById(R.id.rotate);
        zoomButton = findViewById(R.id.zoom);
        outlineButton = findViewById(R.id.outring);
        // Dragging works on the text view itself, while resizing and rotating are driven by
        // dragging their buttons.
        textView.setOnEditorActionListener(new NoopEditorListener(this));
        textView.setOnTouchListener(new DragTouchListener(this));
        zoomButton.setOnTouchListener(new ResizeTouchListener(this));
        rotateButton.setOnTouchListener(new RotateTouchListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Hides the four controls and turns off editing on the text, undoing what a press and a double
     * tap turn on.
     */
    public void hideControls() {
        closeButton.setVisibility(GONE);
        rotateButton.setVisibility(GONE);
        zoomButton.setVisibility(GONE);
        outlineButton.setVisibility(GONE);
        textView.setFocusable(false);
        textView.setFocusableInTouchMode(false);
        textView.setClickable(false);
        textView.setSelected(false);
        textView.setCursorVisible(false);

    }

    public void setColorText(int c) {

        textColor = c;

            textView.setTextColor(textColor);


    }

    public void setFont(Typeface typeface) {
        this.textView.setTypeface(typeface);
        textView.adjustTextSize();
        // The long click lets any long-click handler on the item react to the font change.
        root.performLongClick();
    }

    public void setFreeze(boolean freeze) {
        frozen = freeze;
    }

    /**
     * settextEffects runs before and after the update, so the text view first gets the old
     * gradient and then the new one. Color.alpha(0) is 0, and it is stored in textColor only; the
     * text view's colour is not changed here.
     */
    public void setGradient(int top, int center, int bottom) {
        settextEffects();
        textColor = Color.alpha(0);
        gradientTop = top;
        gradientCenter = center;
        gradientBottom = bottom;
        settextEffects();
    }

    public void setGradientBottom(int color) {
        settextEffects();
        textColor = Color.alpha(0);

        gradientBottom = color;
        this.settextEffects();
    }

    public void setGradientCenter(int color) {
        settextEffects();
        textColor = Color.alpha(0);
        gradientCenter = color;
        settextEffects();
    }

    public void setGradientTop(int color) {
        settextEffects();
        textColor = Color.alpha(0);
        gradientTop = color;
        settextEffects();
    }

    /**
     * Reapplies the stored inner shadow colour with the current offsets. A colour of zero means no
     * inner shadow and clears the list.
     */
    public void setInnerShadowColor() {
        if (this.innerShadowColor == 0) {
            this.textView.innerShadows.clear();
        } else {
            this.textView.addInnerShadow(5.0F, shadowDx, shadowDy, innerShadowColor);
        }
    }

    /**
     * Same as the no-argument form, but it also stores the colour so the no-argument form reuses
     * it later.
     */
    public void setInnerShadowColor(int innerShadowColor1) {
        if (innerShadowColor1 == 0) {
            this.textView.innerShadows.clear();
        } else {
            this.textView.addInnerShadow(5.0F, shadowDx, shadowDy, innerShadowColor1);
        }
        innerShadowColor = innerShadowColor1;
    }

    /**
     * Places the item at a random spot so that a 400 px box stays inside the parent. Example: a
     * parent 1000 px tall gives a topMargin from 0 to 599. The item must already be attached to a
     * laid-out parent, and a parent smaller than 400 px gives a negative margin.
     */
    public void setLocation() {
        parentLayout = (RelativeLayout) root.getParent();
        Log.e("size", "h" + parentLayout.getHeight() + " w" + parentLayout.getWidth());

        RelativeLayout.LayoutParams parms = (LayoutParams) root.getLayoutParams();
        parms.topMargin = (int) (Math.random() * (parentLayout.getHeight()-400));
        parms.leftMargin = (int) (Math.random() * (parentLayout.getWidth()-400));
        root.setLayoutParams(parms);

    }

    /**
     * These offsets are used by the drop shadow and by new inner shadows, but settextEffects
     * reapplies only the drop shadow.
     */
    public void setOffSet(int dX, int dY) {
        shadowDx = dX;
        shadowDy = dY;
        settextEffects();
    }

    public void setOnCloseListner(CloseCallback closecallback) {
        closeListener = closecallback;
    }


    public void setOnDoubleTapListener(DoubleTapCallback l) {
        doubleTapListener = l;
    }

    /**
     * The shader is applied apart from settextEffects, so later style changes do not send it
     * again.
     */
    public void setShader(BitmapShader shade) {
        shader = shade;
        settextShaderEffect();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        settextEffects();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        settextEffects();
    }

    public void setStrokeEffect(int mColor, float mStroke) {
        strokeSize = mStroke;
        strokeColor = mColor;
        settextEffects();
    }

    public void setStrokeSize(float size) {
        strokeSize = size;
        settextEffects();
    }

    public void setTextGravity(int align) {
        // The given horizontal alignment is always combined with vertical centring.
        textView.setGravity(align | Gravity.CENTER_VERTICAL);
        root.performLongClick();
    }

    public void setTextViewId() {
        // The text view's id follows the item's id, offset by 10000, so call this after the item
        // has an id.
        textView.setId(root.getId() + 10000);
    }

    public void setText(String string) {
        textView.setText(string);

    }

    /**
     * Sends the gradient, the stroke and the drop shadow (radius fixed at 5) from the stored
     * fields, then redraws and refits. Each style setter changes its fields and calls this, so all
     * effects are sent again every time.
     */
    public void settextEffects() {
        textView.setGradient(gradientTop, gradientCenter, gradientBottom);
        textView.setStroke(strokeSize, strokeColor);
        textView.setShadowLayer(5.0F, shadowDx, shadowDy, shadowColor);
        root.invalidate();
        textView.invalidate();
        textView.adjustTextSize();
        invalidate();
    }

    public void settextShaderEffect() {
        textView.setShader(shader);
        root.invalidate();
        textView.invalidate();
        textView.adjustTextSize();
        invalidate();
    }
}
