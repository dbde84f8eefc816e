/*
 * When run, clears backPressedOnce on the CreateActivity it was built with.
 */
package fennodor.beachphotoeditor;

final class ResetEditFlagTask implements Runnable {
    final CreateActivity activity;

    ResetEditFlagTask(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.backPressedOnce = false;
    }
}
