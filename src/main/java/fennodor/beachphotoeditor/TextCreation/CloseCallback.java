/*
 * Marker interface with no methods; TextArt stores one through setOnCloseListner.
 */
package fennodor.beachphotoeditor.TextCreation;

public interface CloseCallback {
}
