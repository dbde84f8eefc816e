/*
 * Frame list selection. Item 0 starts the image chooser for a result with the editor's request
 * code. Any other item decodes frameResIds[i], shows it on upperImage and sizes three views to the
 * frame's aspect ratio within the canvas. Those three views are the frame overlay, the user image
 * layout and the saved photo view, each centred so they stay stacked in line.
 */
package fennodor.beachphotoeditor;

import android.graphics.BitmapFactory;
import android.widget.RelativeLayout;

final class FrameSelectListener implements ItemSelectListener {
    final CreateActivity activity;

    FrameSelectListener(CreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public final void onItemSelected(int i) {
        // Index 0 is not a frame, so frameResIds[0] is never decoded here.
        if (i == 0) {
            this.activity.startActivityForResult(GalleryClickListener.imageChooser(), this.activity.requestCode);
            return;
        }
        this.activity.frameBitmap = BitmapFactory.decodeResource(this.activity.getResources(), CreateActivity.frameResIds[i]);
        CreateActivity.upperImage.setImageBitmap(this.activity.frameBitmap);
        int height = this.activity.frameBitmap.getHeight();
        int width = this.activity.frameBitmap.getWidth();
        RelativeLayout.LayoutParams params;
        // For a portrait frame the height fills canvasHeight and the width scales. For example,
        // canvasHeight 1000 and a 600x900 frame give 1000*600/900 = 666 after integer division.
        if (width < height) {
            // Multiplying before dividing keeps the integer result from collapsing to 0 or 1.
            int scaledWidth = this.activity.canvasHeight * width / height;
            CreateActivity.upperImage.setImageBitmap(this.activity.frameBitmap);
            this.activity.userImageParams = new RelativeLayout.LayoutParams(scaledWidth, this.activity.canvasHeight);
            this.activity.upperImageParams = new RelativeLayout.LayoutParams(scaledWidth, this.activity.canvasHeight);
            params = new RelativeLayout.LayoutParams(scaledWidth, this.activity.canvasHeight);
        } else if (width == height) {
            CreateActivity.upperImage.setImageBitmap(this.activity.frameBitmap);
            this.activity.userImageParams = new RelativeLayout.LayoutParams(this.activity.canvasWidth, this.activity.canvasWidth);
            this.activity.upperImageParams = new RelativeLayout.LayoutParams(this.activity.canvasWidth, this.activity.canvasWidth);
            params = new RelativeLayout.LayoutParams(this.activity.canvasWidth, this.activity.canvasWidth);
        } else {
            int scaledWidth = this.activity.canvasWidth;
            // For a landscape frame the width fills canvasWidth. For example, canvasWidth 1080 and
            // a 1200x800 frame give 1080*800/1200 = 720.
            int scaledHeight = this.activity.canvasWidth * height / width;
            CreateActivity.upperImage.setImageBitmap(this.activity.frameBitmap);
            this.activity.userImageParams = new RelativeLayout.LayoutParams(scaledWidth, scaledHeight);
            this.activity.upperImageParams = new RelativeLayout.LayoutParams(scaledWidth, scaledHeight);
            params = new RelativeLayout.LayoutParams(scaledWidth, scaledHeight);
        }
        // Three separate LayoutParams objects are needed because one params object shouldn't be
        // shared by several views.
        this.activity.saveParams = params;
        this.activity.userImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.activity.upperImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.activity.saveParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        CreateActivity.upperImage.setLayoutParams(this.activity.upperImageParams);
        this.activity.userImageLayout.setLayoutParams(this.activity.userImageParams);
        this.activity.savedPhotoView.setLayoutParams(this.activity.saveParams);
    }
}
