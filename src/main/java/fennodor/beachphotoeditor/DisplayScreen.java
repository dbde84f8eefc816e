/*
 * Splash screen that checks the network on start. When connected it runs SplashTask, which waits
 * and then opens the menu. Otherwise it shows an error dialog whose retry button calls
 * checkConnection again, so the check repeats until a connection is found. hasPermissions is a
 * standalone static helper.
 */
package fennodor.beachphotoeditor;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

public class DisplayScreen extends AppCompatActivity
{

    static public int permissionRequestCode =112;
    boolean connected;
    Context activityContext=DisplayScreen.this;

    /**
     * Returns true unless some permission is not granted, stopping at the first missing one; below
     * API 23 or with a null context nothing is checked and it returns true, and an empty list also
     * gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions)
    {
        boolean hasAllPermissions = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null)
        {
            int length = permissions.length;
            for (int i = 0; i < length; i++)
            {
                String perms = permissions[i];
                int result = ActivityCompat.checkSelfPermission(context, perms);

                if (result != PackageManager.PERMISSION_GRANTED)
                {
                    hasAllPermissions = false;
                    break;
                }
            }
        }
        return hasAllPermissions;
    }


    private void showConnectionError()
    {
        android.support.v7.app.o builder =new android.support.v7.app.o(this);
        builder.a("Connection Error...!");
        builder.a();
        builder.b("Connection Error,Please Check your network connection and try again...");
        // Retry reruns checkConnection, which shows a fresh dialog if the network is still down.
        builder.b("Try Again", new RetryConnectionListener(this));
        builder.b().show();
    }

    private void runSplash()
    {
        new SplashTask(this).execute();
    }


    public final boolean checkConnection()
    {
        ConnectivityManager conManager = (ConnectivityManager)getSystemService( CONNECTIVITY_SERVICE );
        NetworkInfo networkInfo;
        boolean networkAvailable;
         // networkAvailable is assigned inside the condition; it is true only when an active
         // network exists and reports itself connected.
         if (networkAvailable = (networkInfo = conManager.getActiveNetworkInfo()) != null && networkInfo.isConnected()) {
             runSplash();
         } else {
                 showConnectionError();
         }
            return networkAvailable;

    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.displayscreen);
        a().b();
        connected = ((ConnectivityManager) getSystemService( CONNECTIVITY_SERVICE )).getActiveNetworkInfo() != null;
        checkConnection();
    }
}
