/*
 * Stand-in for the fading-edge-layout library (com.bosphere:fadingedgelayout): a FrameLayout that
 * fades its children out towards the chosen edges. Each fade runs from transparent at the edge to
 * opaque the given number of pixels inward. No edge fades by default.
 */
package com.bosphere.fadingedgelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * None of the library's fade XML attributes (fel_edge, fel_size_top and the other fel_size_ ones)
 * is read, since attrs only reaches FrameLayout, so a layout that sets them in XML shows no fade
 * until setFadeEdges and setFadeSizes are called from code.
 */
public class FadingEdgeLayout extends FrameLayout {
    private final Paint fadePaint = new Paint();
    private boolean fadeTop, fadeLeft, fadeBottom, fadeRight;
    private int sizeTop, sizeLeft, sizeBottom, sizeRight;

    public FadingEdgeLayout(Context context) {
        this(context, null);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setFadeEdges(boolean top, boolean left, boolean bottom, boolean right) {
        fadeTop = top;
        fadeLeft = left;
        fadeBottom = bottom;
        fadeRight = right;
        invalidate();
    }

    public void setFadeSizes(int top, int left, int bottom, int right) {
        sizeTop = top;
        sizeLeft = left;
        sizeBottom = bottom;
        sizeRight = right;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int top = fadeTop ? Math.min(sizeTop, height / 2) : 0;
        int left = fadeLeft ? Math.min(sizeLeft, width / 2) : 0;
        int bottom = fadeBottom ? Math.min(sizeBottom, height / 2) : 0;
        int right = fadeRight ? Math.min(sizeRight, width / 2) : 0;
        if (top <= 0 && left <= 0 && bottom <= 0 && right <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.dispatchDraw(canvas);
        fadeEdge(canvas, top, 0, 0, 0, top, 0, 0, width, top);
        fadeEdge(canvas, left, 0, 0, left, 0, 0, 0, left, height);
        fadeEdge(canvas, bottom, 0, height, 0, height - bottom, 0, height - bottom, width, height);
        fadeEdge(canvas, right, width, 0, width - right, 0, width - right, 0, width, height);
        canvas.restoreToCount(layer);
    }

    // Keeps the layer's alpha along a gradient from (startX, startY) transparent to (endX, endY) opaque
    private void fadeEdge(Canvas canvas, int size, float startX, float startY, float endX, float endY,
                          float left, float top, float right, float bottom) {
        if (size <= 0) {
            return;
        }
        fadePaint.setShader(new LinearGradient(startX, startY, endX, endY,
                Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, bottom, fadePaint);
    }
}
