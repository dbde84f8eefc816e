/*
 * Gesture listener, owned by DragTouchListener, that puts a text item into edit mode on a double
 * tap. It makes the text view focusable, clickable and selected, shows the cursor, and clears the
 * placeholder text so typing starts empty.
 */
package fennodor.beachphotoeditor.TextCreation;

import android.view.GestureDetector;
import android.view.MotionEvent;

import fennodor.beachphotoeditor.R;

final class DoubleTapHandler extends GestureDetector.SimpleOnGestureListener {
	final DragTouchListener drag;

	DoubleTapHandler(DragTouchListener drag) {
		super();
		this.drag = drag;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent motionEvent) {
		drag.art.textView.setFocusable(true);
		drag.art.textView.setFocusableInTouchMode(true);
		drag.art.textView.setClickable(true);
		drag.art.textView.setSelected(true);
		drag.art.textView.setCursorVisible(true);

		// Only the placeholder set by TextArt's constructor is cleared, and user text is kept.
		// Both branches return false, so the double tap is not reported as consumed.
		if (drag.art.textView.getText().toString()
				.equals(drag.art.context.getResources().getString(R.string.txt_double_tap_to_edit))) {
			drag.art.textView.setText("");
			return false;
		} else {
			return false;
		}
	}
}
