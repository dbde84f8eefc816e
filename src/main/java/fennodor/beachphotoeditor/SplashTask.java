/*
 * Waits about a second on a background thread, then opens MenuScreen and finishes the splash
 * screen. The intent is built in onPreExecute on the UI thread before the wait and started in
 * onPostExecute. An interrupted sleep only shortens the wait.
 */
package fennodor.beachphotoeditor;

import android.content.Intent;

final class SplashTask extends
        android.os.AsyncTask
{
    Intent intent;
    final DisplayScreen screen;
    SplashTask(DisplayScreen displayscreen)
    {

        screen=displayscreen;
    }
    protected final Object doInBackground(Object aobj[])

    {
        try
        {
            Thread.sleep(1000L);
        }
        catch (InterruptedException _ex)
        {
            _ex.printStackTrace();
        }
        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
        screen.startActivity(intent);
        screen.finish();
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
        intent = new Intent( screen, MenuScreen.class );
    }
}
