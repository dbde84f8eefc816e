/*
 * Shows a photo that the user erases with a finger. Each stroke is a path with its own paint
 * (CLEAR mode, the eraser size at the time it started) kept in parallel lists, so callers can
 * undo, redo and reset by moving entries between the lists. Erasing happens at a cursor drawn
 * seekDistance pixels above the finger, so the finger doesn't hide it. onDraw draws the photo and
 * the strokes in an offscreen layer, which leaves erased parts transparent, then a thin overlay
 * border and the cursor; both drop out when their paints are made transparent.
 */
package fennodor.beachphotoeditor.ScratchView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WScratchView extends View
{
    /** Holds the lock guarding the stroke lists between touch handling, drawing and reset. */
    public static final class LockHolder
    {
        public final Object lock = new Object();
    }

    public final LockHolder lockHolder = new LockHolder();
    // strokes.get(i) is drawn with strokePaints.get(i); the undone lists pair up the same way.
    public List<Path> strokes = new ArrayList<Path>();
    public List<Paint> strokePaints = new ArrayList<Paint>();
    public List<Path> undoneStrokes = new ArrayList<Path>();
    public List<Paint> undoneStrokePaints = new ArrayList<Paint>();
    /** Thin translucent border hinting at the photo's edges while editing. */
    public Paint overlayPaint = outlinePaint(Color.argb(128, 128, 128, 128), 2f);
    /** Outline of the eraser circle, drawn only while a finger is down. */
    public Paint cursorPaint = outlinePaint(Color.RED, 3f);

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect bounds = new Rect();
    private Bitmap scratchBitmap;
    // Eraser width and cursor offset in pixels, used as given; the defaults match CutActivity.
    private int seekValue = 30;
    private int seekDistance = 100;
    private Path currentStroke;
    private float cursorX;
    private float cursorY;

    public WScratchView(Context context)
    {
        super(context);
    }

    public WScratchView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    private static Paint outlinePaint(int color, float width)
    {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        return paint;
    }

    public void setScratchBitmap(Bitmap bitmap)
    {
        scratchBitmap = bitmap;
        requestLayout();
        invalidate();
    }

    /** Sets the eraser width in pixels for the next strokes; the context is not needed. */
    public void setSeekValue(int size, Context context)
    {
        seekValue = size;
    }

    /** Sets how many pixels above the finger the next strokes erase; the context is not needed. */
    public void setSeekDistance(int distance, Context context)
    {
        seekDistance = distance;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The given box is filled; without one (or with an odd spec) the photo's own size is used.
        setMeasuredDimension(measureSide(widthMeasureSpec, scratchBitmap == null ? 1 : scratchBitmap.getWidth()),
                measureSide(heightMeasureSpec, scratchBitmap == null ? 1 : scratchBitmap.getHeight()));
    }

    private static int measureSide(int measureSpec, int bitmapSide)
    {
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST)
            return MeasureSpec.getSize(measureSpec);
        return bitmapSide;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        cursorX = event.getX();
        cursorY = event.getY() - seekDistance;
        synchronized (lockHolder.lock) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    Paint paint = outlinePaint(Color.BLACK, seekValue);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    currentStroke = new Path();
                    currentStroke.moveTo(cursorX, cursorY);
                    // A zero-length segment lets a plain tap erase a round dot.
                    currentStroke.lineTo(cursorX, cursorY);
                    strokes.add(currentStroke);
                    strokePaints.add(paint);
                    // A new stroke drops the redo history.
                    undoneStrokes.clear();
                    undoneStrokePaints.clear();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (currentStroke != null)
                        currentStroke.lineTo(cursorX, cursorY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (currentStroke != null)
                        currentStroke.lineTo(cursorX, cursorY);
                    currentStroke = null;
                    break;
                default:
                    break;
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        bounds.set(0, 0, getWidth(), getHeight());
        // The layer keeps CLEAR strokes from punching through to whatever lies below the view.
        canvas.saveLayer(0, 0, bounds.right, bounds.bottom, null);
        if (scratchBitmap != null)
            canvas.drawBitmap(scratchBitmap, null, bounds, bitmapPaint);
        synchronized (lockHolder.lock) {
            for (int i = 0; i < strokes.size(); i++)
                canvas.drawPath(strokes.get(i), strokePaints.get(i));
        }
        canvas.restore();
        canvas.drawRect(1f, 1f, bounds.right - 1f, bounds.bottom - 1f, overlayPaint);
        if (currentStroke != null)
            canvas.drawCircle(cursorX, cursorY, seekValue / 2f, cursorPaint);
    }
}
