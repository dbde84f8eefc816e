/*
 * Runnable that ShareDataLoader posts to the UI thread when RemoteJsonFetcher.fetch returns null.
 */
package fennodor.beachphotoeditor;

final class ShareNullResponseRunnable implements Runnable {
    final ShareDataLoader task;

    ShareNullResponseRunnable(ShareDataLoader shareDataLoader) {
        this.task = shareDataLoader;
    }

    @Override
    public final void run() {
    }
}
