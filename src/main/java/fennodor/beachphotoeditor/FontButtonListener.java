/*
 * Font button of the text panel: hides the texture list, then toggles the font list between
 * visible and gone. TextureButtonListener does the mirror image.
 */
package fennodor.beachphotoeditor;

import android.view.View;

final class FontButtonListener implements View.OnClickListener {
    final CreateActivity activity;

    FontButtonListener(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.textureList.setVisibility(View.GONE);

        if (activity.fontList.getVisibility() == View.GONE) {
            activity.fontList.setVisibility(View.VISIBLE);
        } else {
            activity.fontList.setVisibility(View.GONE);
        }
    }
}
