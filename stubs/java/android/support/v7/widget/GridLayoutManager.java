/* Stand-in for the support library's GridLayoutManager: spanCount equal columns, scrolled vertically. */
package android.support.v7.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(int spanCount) {
        super(true, spanCount);
    }
}
