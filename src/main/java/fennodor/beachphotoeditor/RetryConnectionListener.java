/*
 * Retry button of the connection error dialog: it reruns checkConnection, which either starts the
 * splash task or shows a new error dialog.
 */
package fennodor.beachphotoeditor;

import android.content.DialogInterface;

final class RetryConnectionListener
        implements android.content.DialogInterface.OnClickListener
{

    final DisplayScreen screen;
    RetryConnectionListener(DisplayScreen displayscreen)
    {
        screen = displayscreen;

    }

    public final void onClick( DialogInterface dialoginterface, int i)
    {
        screen.checkConnection();
    }
}
