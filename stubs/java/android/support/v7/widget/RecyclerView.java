/*
 * Stand-in for the support library's RecyclerView: a scrolling list that makes one bound view per
 * adapter item (no recycling) and lays them out in lines along the scroll axis, spanCount items
 * side by side in each line. A finger drag past the touch slop scrolls it; every touch event is
 * shown to the item touch listeners first.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<em> touchListeners = new ArrayList<em>();
    private final int touchSlop;
    private float lastPosition;
    private boolean dragging;
    private int scrollRange;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        populate();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        populate();
    }

    /** Adds an item touch listener. */
    public void a(em listener) {
        touchListeners.add(listener);
    }

    /** Returns the child under the point (in this view's coordinates), or null. */
    public View a(float x, float y) {
        x += getScrollX();
        y += getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom())
                return child;
        }
        return null;
    }

    /** Returns the adapter position of a child: children are the items in order. */
    public static int d(View child) {
        return ((RecyclerView) child.getParent()).indexOfChild(child);
    }

    /** Rebuilds the children: one created and bound view holder per item. */
    private void populate() {
        removeAllViews();
        scrollTo(0, 0);
        if (adapter == null || layoutManager == null)
            return;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    private boolean isVertical() {
        return layoutManager == null || layoutManager.vertical;
    }

    private int spanCount() {
        return layoutManager == null ? 1 : layoutManager.spanCount;
    }

    /** Size of one item cell across the scroll axis. */
    private int cellSize(int width, int height) {
        int across = isVertical() ? width - getPaddingLeft() - getPaddingRight() : height - getPaddingTop() - getPaddingBottom();
        return Math.max(0, across) / spanCount();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        // Across the scroll axis a child gets its cell; along it, as much as it wants.
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize(width, height), MeasureSpec.EXACTLY);
        int freeSpec = MeasureSpec.makeMeasureSpec(vertical ? height : width, MeasureSpec.UNSPECIFIED);
        int widestCell = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int horizontalMargins = params.leftMargin + params.rightMargin;
            int verticalMargins = params.topMargin + params.bottomMargin;
            child.measure(getChildMeasureSpec(vertical ? cellSpec : freeSpec, horizontalMargins, params.width),
                    getChildMeasureSpec(vertical ? freeSpec : cellSpec, verticalMargins, params.height));
            widestCell = Math.max(widestCell, vertical ? child.getMeasuredWidth() + horizontalMargins
                    : child.getMeasuredHeight() + verticalMargins);
        }
        int contentLength = arrange(false);
        int across = widestCell * spanCount();
        setMeasuredDimension(
                resolveSize((vertical ? across : contentLength) + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize((vertical ? contentLength : across) + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int contentLength = arrange(true);
        int visibleLength = isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        scrollRange = Math.max(0, contentLength - visibleLength);
        scrollTo(getScrollX(), getScrollY());
    }

    /**
     * Walks the measured children line by line, placing them when place is set. Returns the
     * length of the content along the scroll axis, without padding.
     */
    private int arrange(boolean place) {
        boolean vertical = isVertical();
        int span = spanCount();
        int cell = cellSize(getWidth(), getHeight());
        int lineStart = 0;
        int lineLength = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            if (i % span == 0) {
                lineStart += lineLength;
                lineLength = 0;
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int x, y;
            if (vertical) {
                x = i % span * cell + params.leftMargin;
                y = lineStart + params.topMargin;
                lineLength = Math.max(lineLength, height + params.topMargin + params.bottomMargin);
            } else {
                x = lineStart + params.leftMargin;
                y = i % span * cell + params.topMargin;
                lineLength = Math.max(lineLength, width + params.leftMargin + params.rightMargin);
            }
            if (place) {
                x += getPaddingLeft();
                y += getPaddingTop();
                child.layout(x, y, x + width, y + height);
            }
        }
        return lineStart + lineLength;
    }

    /** Keeps the scroll along the scroll axis and within the content. */
    @Override
    public void scrollTo(int x, int y) {
        if (isVertical())
            super.scrollTo(0, Math.max(0, Math.min(scrollRange, y)));
        else
            super.scrollTo(Math.max(0, Math.min(scrollRange, x)), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for (em listener : touchListeners)
            listener.a(this, event);
        return super.dispatchTouchEvent(event);
    }

    /** Takes the gesture away from the children once it becomes a drag. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return drag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag(event);
        return true;
    }

    /** Follows the finger along the scroll axis; returns true once it has moved past the touch slop. */
    private boolean drag(MotionEvent event) {
        boolean vertical = isVertical();
        float position = vertical ? event.getY() : event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = false;
            lastPosition = position;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (!dragging && Math.abs(position - lastPosition) > touchSlop) {
                dragging = true;
                lastPosition += Math.signum(position - lastPosition) * touchSlop;
            }
            int distance = (int) (lastPosition - position);
            if (dragging && distance != 0) {
                scrollBy(vertical ? 0 : distance, vertical ? distance : 0);
                lastPosition -= distance;
            }
        }
        return dragging;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    /** Supplies the items: how many, and a bound view holder for each. */
    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    /** Holds one item's view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Arrangement of the items: scroll axis and number of items side by side. */
    public abstract static class LayoutManager {
        final boolean vertical;
        final int spanCount;

        LayoutManager(boolean vertical, int spanCount) {
            this.vertical = vertical;
            this.spanCount = spanCount;
        }
    }
}
