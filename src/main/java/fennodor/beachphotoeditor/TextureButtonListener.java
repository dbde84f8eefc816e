/*
 * Texture button of the text panel: hides the font list, then toggles the texture list between
 * visible and gone. It mirrors FontButtonListener, so pressing one closes the other's list.
 */
package fennodor.beachphotoeditor;

import android.view.View;

final class TextureButtonListener implements View.OnClickListener {
    final CreateActivity activity;

    TextureButtonListener(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.fontList.setVisibility(View.GONE);
        if (activity.textureList.getVisibility() == View.GONE) {
            activity.textureList.setVisibility(View.VISIBLE);
        } else {
            activity.textureList.setVisibility(View.GONE);
        }
    }
}
