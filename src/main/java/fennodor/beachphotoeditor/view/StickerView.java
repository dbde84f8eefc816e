/*
 * A full-size overlay view that draws one sticker bitmap through a matrix. The sticker starts
 * centred with its longer side a third of the view's shorter side. Dragging it moves it; in edit
 * mode a border, a delete handle (top-left corner) and a scale/rotate handle (bottom-right
 * corner) are drawn. Touches outside the sticker and its handles fall through to views below.
 */
package fennodor.beachphotoeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Keeps the sticker's placement in one matrix that drawing, hit tests and gestures all read.
 * placeSticker sets it once a bitmap and a non-zero size both exist, a move drag adds translations
 * to it, and a scale/rotate drag rebuilds it from startMatrix, the copy taken at touch-down.
 * corners() maps the bitmap's corners through the matrix, so the border, both handles and their
 * hit tests follow every change. The mode field carries the gesture chosen on ACTION_DOWN through
 * the later events, until up or cancel resets it.
 */
public class StickerView extends View {
    private static final int MODE_NONE = 0, MODE_MOVE = 1, MODE_SCALE_ROTATE = 2;

    private final Matrix matrix = new Matrix();
    private final Matrix startMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of both handle circles and of their touch areas, 22 dp in pixels; at density 2 that
     * is 44 px.
     */
    private final float handleRadius;
    private final int touchSlop;
    private Bitmap bitmap;
    private boolean placed;
    private boolean inEdit;
    private StickerOperationListener operationListener;
    private int mode = MODE_NONE;
    private float downX, downY, lastX, lastY;
    private float centreX, centreY, startDistance, startAngle;
    /**
     * Set once the finger strays more than touchSlop from the down point; a move drag that never
     * sets it counts as a click on ACTION_UP.
     */
    private boolean moved;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 22 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        scalePaint.setColor(Color.BLUE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed makes a new bitmap start centred instead of keeping the previous
        // sticker's matrix.
        placed = false;
        placeSticker();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerOperationListener listener) {
        operationListener = listener;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // If setBitmap ran before layout, placeSticker returned early and runs here instead; once
        // placed, later size changes leave the user's moves alone.
        placeSticker();
    }

    // Centres the sticker, its longer side scaled to a third of the view's shorter side
    private void placeSticker() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0)
            return;
        // Example: a 1080x1920 view and a 400x200 bitmap give scale 1080 / (3 * 400) = 0.9, a
        // 360x180 sticker and the translation ((1080 - 360) / 2, (1920 - 180) / 2) = (360, 870).
        float scale = Math.min(getWidth(), getHeight()) / (3f * Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    // Bitmap corners in view coordinates: top-left, top-right, bottom-right, bottom-left
    private float[] corners() {
        float width = bitmap.getWidth(), height = bitmap.getHeight();
        float[] points = {0, 0, width, 0, width, height, 0, height};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null)
            return;
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (!inEdit)
            return;
        float[] points = corners();
        // Joins each corner to the next; the modulo wraps i = 6 back to corner 0 so the outline
        // closes.
        for (int i = 0; i < 8; i += 2)
            canvas.drawLine(points[i], points[i + 1], points[(i + 2) % 8], points[(i + 3) % 8], borderPaint);
        canvas.drawCircle(points[0], points[1], handleRadius, deletePaint);
        canvas.drawCircle(points[4], points[5], handleRadius, scalePaint);
    }

    private boolean isOnPoint(float x, float y, float pointX, float pointY) {
        return Math.hypot(x - pointX, y - pointY) <= handleRadius;
    }

    // Maps the touch back into bitmap space and tests it against the bitmap rectangle
    private boolean isInsideSticker(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, such as one scaled to zero, has no bitmap point to
        // test, so the touch counts as outside.
        if (!matrix.invert(inverse))
            return false;
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null)
            return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] points = corners();
                // Handles are hit-tested only in edit mode, delete first, and before the inside
                // test, because their circles round the corner points reach outside the bitmap.
                if (inEdit && isOnPoint(x, y, points[0], points[1])) {
                    if (operationListener != null)
                        operationListener.removeSticker();
                    return true;
                }
                if (inEdit && isOnPoint(x, y, points[4], points[5])) {
                    mode = MODE_SCALE_ROTATE;
                    startMatrix.set(matrix);
                    // The midpoint of the top-left and bottom-right corners is the sticker's
                    // centre, the pivot for the whole drag.
                    centreX = (points[0] + points[4]) / 2;
                    centreY = (points[1] + points[5]) / 2;
                    startDistance = (float) Math.hypot(x - centreX, y - centreY);
                    startAngle = (float) Math.atan2(y - centreY, x - centreX);
                    return true;
                }
                // Returning false for ACTION_DOWN leaves the gesture to views underneath; this
                // view then gets no further events of it.
                if (!isInsideSticker(x, y))
                    return false;
                if (!inEdit && operationListener != null)
                    operationListener.selectSticker(this);
                mode = MODE_MOVE;
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    if (Math.hypot(x - downX, y - downY) > touchSlop)
                        moved = true;
                } else if (mode == MODE_SCALE_ROTATE) {
                    // Scale and angle are measured against the down values and applied to
                    // startMatrix, so they never compound across events. Example: a down 100 px
                    // from the centre and a finger now 50 px away give scale 0.5; the 0.1 floor
                    // stops shrinking below a tenth of the size at down.
                    float scale = Math.max((float) Math.hypot(x - centreX, y - centreY) / startDistance, 0.1f);
                    float angle = (float) Math.atan2(y - centreY, x - centreX);
                    matrix.set(startMatrix);
                    matrix.postScale(scale, scale, centreX, centreY);
                    matrix.postRotate((float) Math.toDegrees(angle - startAngle), centreX, centreY);
                }
                invalidate();
                return mode != MODE_NONE;
            case MotionEvent.ACTION_UP:
                if (mode == MODE_MOVE && !moved)
                    performClick();
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
        }
        return mode != MODE_NONE;
    }
}
