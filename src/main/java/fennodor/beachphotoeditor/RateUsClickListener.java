/*
 * Rate Us button of the menu: opens this app's page in the store app.
 */
package fennodor.beachphotoeditor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateUsClickListener implements View.OnClickListener {
    final MenuScreen screen;

    RateUsClickListener(MenuScreen menuScreen) {
        this.screen = menuScreen;
    }

    @Override
    public final void onClick(View view) {
        this.screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.screen.getPackageName())));
    }
}
