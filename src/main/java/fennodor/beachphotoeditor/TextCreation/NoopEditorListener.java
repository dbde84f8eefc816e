/*
 * Editor-action listener attached by TextArt to its text view. It always returns false, so every
 * IME action gets the text view's default handling.
 */
package fennodor.beachphotoeditor.TextCreation;

import android.view.KeyEvent;
import android.widget.TextView;

final class NoopEditorListener implements TextView.OnEditorActionListener {
	final TextArt textArt;

	NoopEditorListener(TextArt textArt) {
		this.textArt = textArt;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int i,
			KeyEvent keyEvent) {
		return false;
	}
}
