/*
 * Rotates a text item while its rotate button is dragged. On press it stores the current rotation,
 * the item's centre in parent coordinates and the touch vector from that centre. On move it sets
 * the rotation to the start value plus the angle swept between the stored vector and the current
 * one, then redraws and refits the text.
 */
package fennodor.beachphotoeditor.TextCreation;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class RotateTouchListener implements View.OnTouchListener {
  final TextArt textArt;
  
  RotateTouchListener(TextArt textArt)
  {
    this.textArt = textArt;
  }
  
  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    if(textArt.frozen) {
      return textArt.frozen;
    }
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)textArt.root.getLayoutParams();
    
    textArt.parentLayout = ((RelativeLayout)textArt.getParent());
    int[] location = new int[2];
    textArt.parentLayout.getLocationOnScreen(location);
    // Raw screen coordinates are shifted into the parent's space so they compare with the
    // margin-based centre.
    int x = (int)motionEvent.getRawX() - location[0];
    int y = (int)motionEvent.getRawY() - location[1];
    switch (motionEvent.getAction()) {
    default: 
      break;
    case MotionEvent.ACTION_DOWN:
      textArt.textView.clearFocus();
      textArt.startRotation = textArt.root.getRotation();
      textArt.centerX = (layoutParams.leftMargin + textArt.getWidth() / 2);
      textArt.centerY = (layoutParams.topMargin + textArt.getHeight() / 2);
      textArt.touchOffsetX = (x - textArt.centerX);
      // Y is taken as centre minus touch, so atan2 works with an upward y axis as in standard
      // maths.
      textArt.touchOffsetY = (textArt.centerY - y);
      break;
    case MotionEvent.ACTION_MOVE:
      int dY = textArt.centerY - y;
      // diff is the old angle minus the new one, so clockwise finger motion gives a positive
      // value, matching View rotation. Example: a start vector at 0 degrees and a finger moved
      // below the centre (-90) gives diff 90; a negative diff is wrapped by adding 360.
      int diff = (int) (Math.toDegrees(Math.atan2(textArt.touchOffsetY, textArt.touchOffsetX)) 
              - Math.toDegrees(Math.atan2(dY, x - textArt.centerX)));
      if (diff < 0) diff += 360;
      textArt.root.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      // % 360 keeps the applied rotation below 360 degrees.
      textArt.root.setRotation((textArt.startRotation + diff) % 360);

      break;
    }
    textArt.root.invalidate();
    textArt.textView.invalidate();
    textArt.textView.adjustTextSize();
    
    // Always true, so the button keeps receiving the whole gesture.
    return true;
  }
}
