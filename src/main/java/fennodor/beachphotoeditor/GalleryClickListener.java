/*
 * Gallery button of the menu: starts an image pick for a result with the menu's request code.
 * MenuScreen.onActivityResult takes the answer. The editor's frame list starts the same pick for
 * its first item.
 */
package fennodor.beachphotoeditor;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class GalleryClickListener implements View.OnClickListener {
    final MenuScreen screen;

    GalleryClickListener(MenuScreen menuScreen) {
        this.screen = menuScreen;
    }

    @Override
    public final void onClick(View view) {
        this.screen.startActivityForResult(imageChooser(), this.screen.requestCode);
    }

    // A chooser between the content pickers and the gallery, for one image.
    static Intent imageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");
        Intent chooser = Intent.createChooser(intent, "Select Image");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});
        return chooser;
    }
}
