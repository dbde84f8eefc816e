/*
 * Rotates the shared selected bitmap 90 degrees on each click and shows it in the dialog preview.
 * It replaces the static, so the scratch view later receives the rotated image.
 */
package fennodor.beachphotoeditor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

final class RotateClickListener implements  View.OnClickListener
{
    final CutActivity activity;
    final ImageView imageView;

    RotateClickListener(CutActivity cutActivity, ImageView imageview)
    {
        activity = cutActivity;
        imageView = imageview;
    }

    public final void onClick(View view)
    {
        try
        {
            Matrix matrix = new Matrix();
            matrix.postRotate(90F);
            // A new bitmap with width and height swapped is made from the whole image, e.g.
            // 800x600 becomes 600x800; filtering smooths the result.
            MenuScreen.selectedBitmap = Bitmap.createBitmap(MenuScreen.selectedBitmap, 0, 0, MenuScreen.selectedBitmap.getWidth(), MenuScreen.selectedBitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(MenuScreen.selectedBitmap);
            return;
        }
        catch (Exception exception)
        {
            return;
        }
        catch (OutOfMemoryError outofmemoryerror)
        {
            Toast.makeText(activity, "Image Cann't load.Try Again!!", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
