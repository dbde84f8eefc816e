/*
 * Runnable that MenuDataLoader posts to the UI thread when the fetch returns null.
 */
package fennodor.beachphotoeditor;

final class MenuNullResponseRunnable implements Runnable {
    final MenuDataLoader task;

    MenuNullResponseRunnable(MenuDataLoader asyncTask) {
        this.task = asyncTask;
    }

    @Override
    public final void run() {
    }
}
