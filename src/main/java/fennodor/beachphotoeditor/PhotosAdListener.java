/*
 * Callback that, once the superclass's a() has run, makes the AdView passed to the constructor
 * VISIBLE on MyPhotosActivity.
 */
package fennodor.beachphotoeditor;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;

final class PhotosAdListener extends a_2 {
    final MyPhotosActivity activity;
    final AdView adView;

    PhotosAdListener(MyPhotosActivity myPhotosActivity, AdView ad) {
        this.activity = myPhotosActivity;
        this.adView = ad;
    }

    @Override
    public final void a() {
        super.a();
        this.adView.setVisibility(View.VISIBLE);
    }
}
