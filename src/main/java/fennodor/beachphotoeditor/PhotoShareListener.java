/*
 * Handles selecting photo i. When interstitialAd.a() returns true, it calls b() and hands the
 * ShareActivity launch to a PhotoShareAdListener bound to i. Otherwise it opens ShareActivity at
 * once, with path and name extras built from files[i].
 */
package fennodor.beachphotoeditor;

import android.content.Intent;

import java.io.File;

final class PhotoShareListener implements ItemSelectListener {
    final MyPhotosActivity activity;
    final File[] files;

    PhotoShareListener(MyPhotosActivity myPhotosActivity, File[] fileArr) {
        this.activity = myPhotosActivity;
        this.files = fileArr;
    }

    @Override
    public final void onItemSelected(int i) {
        if (this.activity.interstitialAd.a()) {
            this.activity.interstitialAd.b();
            this.activity.interstitialAd.a(new PhotoShareAdListener(this, i));
            return;
        }
        // This intent matches the one PhotoShareAdListener builds, so changes to either must be
        // made in both.
        Intent intent = new Intent(this.activity, ShareActivity.class);
        intent.putExtra("path", "/sdcard/" + this.activity.getApplicationContext().getResources().getString(R.string.app_name) + "/" + this.files[i].getName());
        intent.putExtra("name", this.files[i].getName());
        this.activity.startActivity(intent);
    }
}
