/* Stand-in for the support library's AppCompatActivity: a plain Activity whose a() gives the action bar handle. */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    /** Returns the handle of this activity's action bar. */
    public a a() {
        return new a(this);
    }
}
