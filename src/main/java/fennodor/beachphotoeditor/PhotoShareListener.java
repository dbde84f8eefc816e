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
        String resources;
        StringBuilder stringBuilder;
        Intent intent;
        if (this.activity.interstitialAd.a()) {
            this.activity.interstitialAd.b();
            this.activity.interstitialAd.a(new PhotoShareAdListener(this, i));
            return;
        }
        intent = new Intent(this.activity, ShareActivity.class);
        stringBuilder = new StringBuilder("/sdcard/");
        resources = this.activity.getApplicationContext().getResources().getString(R.string.app_name);
        stringBuilder.append(resources);
        stringBuilder.append("/");
        stringBuilder.append(this.files[i].getName());
        intent.putExtra("path", stringBuilder.toString());
        intent.putExtra("name", this.files[i].getName());
        this.activity.startActivity(intent);
    }
}
