/*
 * Click handler that saves the image. When mInterstitialAd.a() returns true, it first calls b()
 * and registers an AdCloseListener, which performs the save later; otherwise it saves at once.
 */
package fennodor.beachphotoeditor;

import android.view.View;

final class AdGatedClickListener implements View.OnClickListener {
    final CreateActivity activity;

    AdGatedClickListener(CreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.mInterstitialAd.a()) {
            this.activity.mInterstitialAd.b();
            this.activity.mInterstitialAd.a(new AdCloseListener(this));
            return;
        }
        this.activity.saveImage();
    }
}
