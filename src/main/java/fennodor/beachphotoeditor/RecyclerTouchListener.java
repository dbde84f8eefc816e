/*
 * Detects item taps on a RecyclerView. Every intercepted touch over a child is fed to a
 * GestureDetector. When the detector reports a completed single tap, the child's position is
 * passed to the ItemSelectListener. The method always returns false, so the list still gets the
 * touches and keeps scrolling.
 */
package fennodor.beachphotoeditor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.em;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RecyclerTouchListener implements em {
    private ItemSelectListener listener;
    private GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ItemSelectListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new RecyclerGestureListener(this,recyclerView,listener) );
    }
    public final void a(MotionEvent motionevent) {}

    public final boolean a(RecyclerView recyclerview, MotionEvent motionEvent) {
        View childView = recyclerview.a(motionEvent.getX(), motionEvent.getY());
        // The detector returns true on a tap's finishing event because
        // RecyclerGestureListener.onSingleTapUp returns true; short-circuiting means it is fed
        // only when a child is under the touch and a listener is set.
        if(childView != null && listener != null && gestureDetector.onTouchEvent(motionEvent))
            listener.onItemSelected(RecyclerView.d(childView));
        return false;
    }
}
