/*
 * Writes the cursor-offset bar's progress into CutActivity.seekDistance and pushes it to the
 * scratch view on every change. This happens whether the user or code moves the bar, once the
 * listener is attached.
 */
package fennodor.beachphotoeditor;

import android.widget.SeekBar;

final class CutSeekDistanceListener implements SeekBar.OnSeekBarChangeListener {
    final CutActivity activity;

    CutSeekDistanceListener(CutActivity cutActivity) {
        activity = cutActivity;
    }

    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        CutActivity.seekDistance = i;
        activity.scratchView.setSeekDistance(CutActivity.seekDistance, activity);
    }

    public final void onStartTrackingTouch(SeekBar seekbar) {}

    public final void onStopTrackingTouch(SeekBar seekbar) {}
}
