/*
 * Callback that, after running the superclass's c(), starts MenuScreen and then finishes
 * MyPhotosActivity, so it leaves the back stack.
 */
package fennodor.beachphotoeditor;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

final class PhotosExitAdListener extends a_2 {
    final MyPhotosActivity activity;

    PhotosExitAdListener(MyPhotosActivity myPhotosActivity) {
        this.activity = myPhotosActivity;
    }

    @Override
    public final void c() {
        super.c();
        Intent intent = new Intent(this.activity, MenuScreen.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
