/*
 * Callback for a tapped list or grid item, given the item's adapter position.
 */
package fennodor.beachphotoeditor;

public interface ItemSelectListener {
    void onItemSelected(int position);

}
