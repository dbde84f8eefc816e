/*
 * Runnable that MenuDataLoader posts to the UI thread when parsing throws JSONException.
 */
package fennodor.beachphotoeditor;

final class MenuJsonErrorRunnable implements Runnable {
    final MenuDataLoader task;

    MenuJsonErrorRunnable(MenuDataLoader asyncTask) {
        this.task = asyncTask;
    }

    @Override
    public final void run() {
    }
}
