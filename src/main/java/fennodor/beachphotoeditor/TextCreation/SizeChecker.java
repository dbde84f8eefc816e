/*
 * Test used when sizing text: reports whether a given text size fits a rectangle.
 */
package fennodor.beachphotoeditor.TextCreation;

import android.graphics.RectF;

interface SizeChecker {

	int fits(int textSize,RectF availableSpace);
}
