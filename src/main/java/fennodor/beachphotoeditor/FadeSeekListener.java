/*
 * Turns seek bar progress into one fade size on all four edges of the user's image layout. Each
 * change enables fading on every edge, converts dp to pixels for the current screen and applies
 * the result.
 */
package fennodor.beachphotoeditor;

import android.util.TypedValue;
import android.widget.SeekBar;

final class FadeSeekListener
        implements SeekBar.OnSeekBarChangeListener {
    final CreateActivity activity;

    FadeSeekListener(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.userImageLayout.setFadeEdges(true, true, true, true);
        // Maps progress 0..100 to a fade size of 0..500 dp
        progress = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) (progress / 100.0F * 500.0F),
                activity.getResources().getDisplayMetrics());
        // For progress 50 the size is 250 dp, which on a screen of density 2.0 gives 500 px on
        // each side.
        activity.userImageLayout.setFadeSizes(progress, progress, progress, progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
