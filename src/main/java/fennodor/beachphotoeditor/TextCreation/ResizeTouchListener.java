/*
 * Resizes a text item while its zoom button is dragged. Press records the raw touch point, the
 * starting size and the starting margins. Each move projects the finger's displacement onto the
 * item's own rotated axes. Width and height then change by twice that amount while the margins
 * shift the opposite way by once that amount, so the item scales about its centre. Up and pointer
 * events trigger a long click on the item, and after every event the text size is refit.
 */
package fennodor.beachphotoeditor.TextCreation;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class ResizeTouchListener implements View.OnTouchListener {
  final TextArt textArt;
  
  ResizeTouchListener(TextArt art)
  {
   this.textArt = art;
  }
  
  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    // A frozen item consumes the touch and stays unchanged.
    if(textArt.frozen) {
      return textArt.frozen;
    }
    
    int x = (int)motionEvent.getRawX();
    int y = (int)motionEvent.getRawY();
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)textArt.root.getLayoutParams();
    switch (motionEvent.getAction() & MotionEvent.ACTION_MASK)
    {
    default: 
      break;
    case MotionEvent.ACTION_DOWN:
        textArt.textView.clearFocus();
        textArt.touchOffsetX = x;
        textArt.touchOffsetY = y;
        textArt.startWidth = textArt.root.getWidth();
        textArt.startHeight = textArt.root.getHeight();
        int[] location = new int[2];
        textArt.root.getLocationOnScreen(location);
        textArt.startLeftMargin = layoutParams.leftMargin;
        textArt.startTopMargin = layoutParams.topMargin;
      break;
    case MotionEvent.ACTION_POINTER_DOWN:
    case MotionEvent.ACTION_POINTER_UP:
    case MotionEvent.ACTION_UP:
      // Pointer down and up and the final up all fire the item's long-click handling, as setFont
      // and setTextGravity also do.
      textArt.root.performLongClick();
      break;
      case MotionEvent.ACTION_MOVE: {
          // Screen-space angle of the drag from the press point, shifted from atan2's -180..180
          // range into 0..360.
          float angle = (float) Math.toDegrees(Math.atan2(y - textArt.touchOffsetY, x - textArt.touchOffsetX));

          if (angle < 0) {

              angle += 360;

          }
          int deltaX = x - textArt.touchOffsetX;
          int deltaY = y - textArt.touchOffsetY;
          int deltaYSquared = deltaY * deltaY;
          double distance = Math.sqrt(deltaX * deltaX + deltaYSquared);

          // Subtracting the item's rotation expresses the drag in the item's own axes. Example:
          // item rotated 90 degrees and finger moved 50 px straight down (angle 90) gives distance
          // 50 and an angle difference of 0, so dX is 50 and dy is 0, widening the item by 100.
          int dX = (int) (distance * Math.cos(Math.toRadians(angle - textArt.root.getRotation())));
          int dy = (int) (distance * Math.sin(Math.toRadians(angle - textArt.root.getRotation())));

          int newWidth = textArt.startWidth + 2 * dX;
          int newHeight = textArt.startHeight + 2 * dy;
          // Each axis applies only above 150 px, so neither side can shrink to 150 or less. Moving
          // the margin by dX, half the growth, keeps the centre fixed.
          if (newWidth > 150) {

              layoutParams.width = newWidth;
              layoutParams.leftMargin = (int) (textArt.startLeftMargin - dX);

          }
          if (newHeight > 150) {

              layoutParams.height = newHeight;
              layoutParams.topMargin = (int) (textArt.startTopMargin - dy);

          }
          textArt.root.setLayoutParams(layoutParams);            textArt.root.invalidate();
      }
      break;
    }
    textArt.root.invalidate();
    // The refit runs after every event, including press and release, so the font tracks the
    // current bounds.
    textArt.textView.adjustTextSize();
    textArt.textView.invalidate();
    textArt.invalidate();
    
    // Always true, so the button keeps receiving the whole gesture.
    return true;
  }
}
