/*
 * Callback that, after running the superclass's c(), saves the image on the CreateActivity reached
 * through the AdGatedClickListener it was built with.
 */
package fennodor.beachphotoeditor;

import com.google.android.gms.ads.a_2;

final class AdCloseListener extends a_2 {
    final AdGatedClickListener parent;

    AdCloseListener(AdGatedClickListener adGatedClickListener) {
        this.parent = adGatedClickListener;
    }

    @Override
    public final void c() {
        super.c();
        this.parent.activity.saveImage();
    }
}
