/* Stand-in for the support library's RecyclerView.OnItemTouchListener. */
package android.support.v7.widget;

import android.view.MotionEvent;

public interface em {
    /** Sees every touch event reaching the list, in the list's coordinates. The stand-in ignores the result. */
    boolean a(RecyclerView recyclerView, MotionEvent event);

    /** Touch event of a taken-over gesture; the stand-in never takes one over, so this is not called. */
    void a(MotionEvent event);
}
