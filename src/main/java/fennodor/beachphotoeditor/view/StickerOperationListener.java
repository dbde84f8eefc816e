/*
 * Callbacks a sticker view sends to its owner: the delete handle was pressed, or an unselected
 * sticker was touched and wants to become the one being edited.
 */
package fennodor.beachphotoeditor.view;

public interface StickerOperationListener {
    void removeSticker();

    void selectSticker(StickerView stickerView);
}
