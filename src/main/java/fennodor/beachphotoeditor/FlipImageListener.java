/*
 * Mirrors MenuScreen.selectedBitmap from left to right and writes the result back to that shared
 * static. It then derives backgroundBitmap from it and replaces the editing view's content with a
 * new Sandbox.
 */
package fennodor.beachphotoeditor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import fennodor.beachphotoeditor.sand.Sandbox;

final class FlipImageListener implements View.OnClickListener {
    final CreateActivity activity;

    FlipImageListener(CreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public final void onClick(View view) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        // The static itself is overwritten, so each click flips the current image again, and a
        // second click restores the original orientation.
        MenuScreen.selectedBitmap = Bitmap.createBitmap(MenuScreen.selectedBitmap, 0, 0, MenuScreen.selectedBitmap.getWidth(), MenuScreen.selectedBitmap.getHeight(), matrix, true);
        // If either side is over 3000 pixels, both sides are halved with integer division:
        // 4000x2000 becomes 2000x1000, while 3000x3000 is kept as it is.
        if (MenuScreen.selectedBitmap.getWidth() > 3000 || MenuScreen.selectedBitmap.getHeight() > 3000) {
            this.activity.backgroundBitmap = Bitmap.createScaledBitmap(MenuScreen.selectedBitmap, MenuScreen.selectedBitmap.getWidth() / 2, MenuScreen.selectedBitmap.getHeight() / 2, false);
        } else {
            this.activity.backgroundBitmap = MenuScreen.selectedBitmap;
        }
        Sandbox sandbox = new Sandbox(this.activity, this.activity.backgroundBitmap);
        this.activity.userImageLayout.removeAllViews();
        this.activity.userImageLayout.addView(sandbox);
    }
}
