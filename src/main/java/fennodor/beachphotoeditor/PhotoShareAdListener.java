/*
 * Callback that, after running the superclass's c(), opens ShareActivity for the entry at index in
 * the parent's files. It passes two extras: a path built as /sdcard/, the app_name string, a slash
 * and the file name; and the file name alone.
 */
package fennodor.beachphotoeditor;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

final class PhotoShareAdListener extends a_2 {
    final PhotoShareListener parent;
    final int index;

    PhotoShareAdListener(PhotoShareListener photoShareListener, int i) {
        this.parent = photoShareListener;
        this.index = i;
    }

    @Override
    public final void c() {
        super.c();
        Intent intent = new Intent(this.parent.activity, ShareActivity.class);
        // Only the file's name is used, so the path assumes the file sits directly in that folder.
        intent.putExtra("path", "/sdcard/" + this.parent.activity.getApplicationContext().getResources().getString(R.string.app_name) + "/" + this.parent.files[this.index].getName());
        intent.putExtra("name", this.parent.files[this.index].getName());
        this.parent.activity.startActivity(intent);
    }
}
