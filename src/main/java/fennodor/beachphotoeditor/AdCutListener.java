/*
 * When the inherited callback c fires, the superclass handling runs first, then CutActivity is
 * started and CreateActivity is finished so it leaves the back stack.
 */
package fennodor.beachphotoeditor;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class AdCutListener extends AdListener {
    final CreateActivity activity;

    AdCutListener(CreateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void c() {
        super.c();
        Intent intent = new Intent(activity, CutActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
