/*
 * Writes the eraser-size bar's progress into CutActivity.seekValue and pushes it to the scratch
 * view on every change. This happens whether the user or code moves the bar, once the listener is
 * attached.
 */
package fennodor.beachphotoeditor;

import android.widget.SeekBar;

final class CutSeekValueListener implements SeekBar.OnSeekBarChangeListener {
    final CutActivity activity;

    CutSeekValueListener(CutActivity cutActivity) {
        activity = cutActivity;
    }

    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        CutActivity.seekValue = i;
        activity.scratchView.setSeekValue(CutActivity.seekValue, activity);
    }

    public final void onStartTrackingTouch(SeekBar seekbar) {}

    public final void onStopTrackingTouch(SeekBar seekbar) {}
}
