/*
 * Closes the rotate dialog and sets up the cut screen. It hands the selected bitmap to the scratch
 * view, sizes scratchLayout against the screen width and the height less 300 px, centres it and
 * adds the scratch view. If any step throws, the scratch view is not added; an out-of-memory error
 * also shows a toast.
 */
package fennodor.beachphotoeditor;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

final class DoneClickListener implements View.OnClickListener
{
    final CutActivity activity;
    final Dialog dialog;

    DoneClickListener(CutActivity cutActivity, Dialog wrapper)
    {
        activity = cutActivity;
        dialog = wrapper;
    }

    public final void onClick( View view )
    {
        // The dialog is dismissed first, so it closes even when the setup below fails.
        dialog.dismiss();
        try
        {
            activity.scratchView.setScratchBitmap(MenuScreen.selectedBitmap);
            activity.scratchLayout.setPadding(10, 10, 10, 10);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            activity.screenHeight = displaymetrics.heightPixels - 300;
            activity.screenWidth = displaymetrics.widthPixels;
            int height = MenuScreen.selectedBitmap.getHeight();
            int width = MenuScreen.selectedBitmap.getWidth();
            // For a wide image the box takes the full width and keeps the aspect ratio, e.g. a
            // 1080 px screen and a 4000x3000 image give 1080*3000/4000 = 810 px; multiplying
            // before dividing keeps integer precision.
            if(width > height)
            {
                int scaledHeight = activity.screenWidth * height / width;
                activity.layoutParams = new RelativeLayout.LayoutParams( activity.screenWidth, scaledHeight );
            } else
            if(width == height)
                activity.layoutParams = new RelativeLayout.LayoutParams( activity.screenWidth, activity.screenWidth );
            else
            {
                int scaledWidth = activity.screenHeight * width / height;
                activity.layoutParams = new RelativeLayout.LayoutParams(scaledWidth, activity.screenHeight);
            }
            activity.layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            activity.scratchLayout.setLayoutParams(activity.layoutParams);
            // The scratch view is added only here, and the dialog that calls this is gone after
            // the first click.
            activity.scratchLayout.addView(activity.scratchView);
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
