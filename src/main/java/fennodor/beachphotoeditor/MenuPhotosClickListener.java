/*
 * Click handler that opens MyPhotosActivity from MenuScreen with an explicit intent, without
 * finishing the menu, so it stays on the back stack.
 */
package fennodor.beachphotoeditor;

import android.content.Intent;
import android.view.View;

final class MenuPhotosClickListener implements View.OnClickListener {
    final MenuScreen screen;

    MenuPhotosClickListener(MenuScreen menuScreen) {
        this.screen = menuScreen;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.screen, MyPhotosActivity.class);
        this.screen.startActivity(intent);
    }
}
