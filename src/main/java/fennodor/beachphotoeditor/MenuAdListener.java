/*
 * Callback that, once the superclass's a() has run, switches the AdView given to the constructor
 * to VISIBLE.
 */
package fennodor.beachphotoeditor;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;

final class MenuAdListener extends a_2 {
    final MenuScreen screen;
    final AdView adView;

    MenuAdListener(MenuScreen menuScreen, AdView ad) {
        this.screen = menuScreen;
        this.adView = ad;
    }

    @Override
    public final void a() {
        super.a();
        this.adView.setVisibility(View.VISIBLE);
    }
}
