/*
 * Moves a text item around its parent RelativeLayout while the user drags its text view. On press
 * it shows the four control buttons and records where the finger landed relative to the item's
 * margins. On move it sets the left and top margins so that offset is kept, and each axis only
 * updates while at least a third of the item stays inside the parent. Every handled event also
 * goes to a GestureDetector, whose DoubleTapHandler switches the text into editing.
 */
package fennodor.beachphotoeditor.TextCreation;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class DragTouchListener implements View.OnTouchListener {
	final TextArt art;

	final GestureDetector gestureDetector;

	DragTouchListener(TextArt art) {
		this.art = art;

		gestureDetector = new GestureDetector(art.context,
				new DoubleTapHandler(this));
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		// Returning true for a frozen item consumes the touch without moving it.
		if (art.frozen) {
			return art.frozen;
		}
		final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) art.root
				.getLayoutParams();
		// While the text has focus after a double tap, touches are left to the text view for
		// cursor and selection instead of dragging.
		if (art.textView.isFocused()) {
			return false;
		}
		switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			art.performClick();
			art.bringToFront();
			art.root.performClick();
			art.closeButton.setVisibility(View.VISIBLE);
			art.rotateButton.setVisibility(View.VISIBLE);
			art.zoomButton.setVisibility(View.VISIBLE);
			art.outlineButton.setVisibility(View.VISIBLE);
			// Offset of the raw screen touch from the item's current margins. Subtracting it on
			// move keeps the same point under the finger. Example: raw x 500 with leftMargin 300
			// stores 200.
			art.touchOffsetX = (int) (motionEvent.getRawX() - layoutParams.leftMargin);
			art.touchOffsetY = (int) (motionEvent.getRawY() - layoutParams.topMargin);
			break;
		case MotionEvent.ACTION_MOVE:

			final int x = (int) motionEvent.getRawX();
			final int y = (int) motionEvent.getRawY();

			art.parentLayout = ((RelativeLayout) art.getParent());
			// Example: a 300 px wide item in a 1080 px parent accepts a new left strictly between
			// -200 and 980. Outside that range the axis stops updating rather than snapping to the
			// edge.
			if (((x - art.touchOffsetX) > -(2 * art.root.getWidth() / 3))
					&& ((x - art.touchOffsetX) < art.parentLayout.getWidth()
							- (art.root.getWidth() / 3))) {
				layoutParams.leftMargin = x - art.touchOffsetX;
			}
			if (((y - art.touchOffsetY) > -(2 * art.root.getHeight() / 3))
					&& ((y - art.touchOffsetY) < art.parentLayout.getHeight()
							- (art.root.getHeight() / 3))) {
				layoutParams.topMargin = y - art.touchOffsetY;
			}

			// Large negative right and bottom margins let the item extend past the parent's right
			// and bottom edges instead of being squeezed to fit.
			layoutParams.rightMargin = -1000;
			layoutParams.bottomMargin = -1000;
			art.root.setLayoutParams(layoutParams);

			break;
		}
		art.root.invalidate();
		// Each event that gets this far reaches the gesture detector, which needs the full down,
		// move and up sequence to recognise a double tap.
		return gestureDetector.onTouchEvent(motionEvent);
	}
}
