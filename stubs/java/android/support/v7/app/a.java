/* Stand-in for the support library's action bar handle: b() hides the activity's action bar. */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class a {
    private final Activity activity;

    a(Activity activity) {
        this.activity = activity;
    }

    /** Hides the action bar; themes without one leave nothing to hide. */
    public void b() {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null)
            actionBar.hide();
    }
}
