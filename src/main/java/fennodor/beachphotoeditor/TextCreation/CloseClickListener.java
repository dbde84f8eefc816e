/*
 * Handles a tap on a text item's close button. It updates the shared text counter and selection on
 * CreateActivity, then detaches the item from its parent layout unless the item is frozen.
 */
package fennodor.beachphotoeditor.TextCreation;

import android.view.View;
import android.widget.RelativeLayout;

import fennodor.beachphotoeditor.CreateActivity;

final class CloseClickListener implements View.OnClickListener {
  final TextArt textArt;
  
  CloseClickListener(TextArt textArt)
  {
    this.textArt = textArt;
  }
  
  @Override
  public final void onClick(View view) {
      // These shared fields are updated before the frozen check, so they change even when a frozen
      // item stays on screen.
      CreateActivity.textCount--;
      CreateActivity.selectedTextArt =null;
      if (!this.textArt.frozen) {
          // The parent is read again at click time instead of relying on a value cached by an
          // earlier touch.
          this.textArt.parentLayout = ((RelativeLayout) this.textArt.getParent());
          this.textArt.parentLayout.performClick();
          // root is the TextArt itself, so this removes the whole item with its buttons.
          textArt.parentLayout.removeView(textArt.root);
      }
  }
}
