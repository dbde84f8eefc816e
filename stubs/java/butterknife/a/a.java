/* Stand-in for the ButterKnife view binding library: view lookup helper, minified name a.a. */
package butterknife.a;

import android.content.res.Resources;
import android.view.View;

/**
 * A view of the wrong type throws ClassCastException here, where ButterKnife reports an
 * IllegalStateException.
 */
public final class a {
    private a() {
    }

    public static <T> T a(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        if (view == null) {
            String name;
            try {
                name = source.getResources().getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
                name = String.valueOf(id);
            }
            throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who + " was not found.");
        }
        return cls.cast(view);
    }
}
