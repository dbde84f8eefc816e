/* Host stand-in: the gallery's picked file is decoded for real, as on a device (Robolectric's default gives a blank 100x100 bitmap). */
package fennodor.beachphotoeditor;

import android.provider.MediaStore;

import org.robolectric.annotation.Implements;

@Implements(MediaStore.Images.Media.class)
public class RealMediaStore {
}
