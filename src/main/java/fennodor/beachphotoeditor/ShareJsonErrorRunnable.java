/*
 * Runnable that ShareDataLoader posts to the UI thread when the response fails to parse as JSON.
 */
package fennodor.beachphotoeditor;

final class ShareJsonErrorRunnable implements Runnable {
    final ShareDataLoader task;

    ShareJsonErrorRunnable(ShareDataLoader shareDataLoader) {
        this.task = shareDataLoader;
    }

    @Override
    public final void run() {
    }
}
