/*
 * Callback that, once the superclass's a() has run, sets the AdView given to the constructor to
 * VISIBLE.
 */
package fennodor.beachphotoeditor;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;

final class ShareAdListener extends a_2 {
    final ShareActivity activity;
    final AdView adView;

    ShareAdListener(ShareActivity shareActivity, AdView ad) {
        this.activity = shareActivity;
        this.adView = ad;
    }

    @Override
    public final void a() {
        super.a();
        this.adView.setVisibility(View.VISIBLE);
    }
}
