/*
 * Gesture callbacks for RecyclerTouchListener's detector. onSingleTapUp returns true, which makes
 * the detector report the tap and so starts the item callback. onLongPress looks up the child
 * under the press but passes nothing to the listener.
 */
package fennodor.beachphotoeditor;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerTouchListener touchListener;
    final ItemSelectListener listener;
    final RecyclerView recyclerView;

    RecyclerGestureListener(RecyclerTouchListener recyclertouchlistener, RecyclerView recyclerview, ItemSelectListener itemselectlistener) {
        touchListener = recyclertouchlistener;
        recyclerView = recyclerview;
        listener = itemselectlistener;
    }

    public final void onLongPress(MotionEvent motionEvent)
    {
        View childView;
        if((childView = recyclerView.a(motionEvent.getX(), motionEvent.getY())) != null && listener != null)
            RecyclerView.d(childView);
    }

    public final boolean onSingleTapUp(MotionEvent motionEvent)
    {
        return true;
    }
}
