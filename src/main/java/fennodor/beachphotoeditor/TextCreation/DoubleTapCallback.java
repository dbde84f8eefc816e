/*
 * Marker interface with no methods; TextArt keeps one through setOnDoubleTapListener.
 */
package fennodor.beachphotoeditor.TextCreation;

public interface DoubleTapCallback {
}
