/* Stand-in for the PhotoFilters library (com.zomato.photofilters): the thumbnails manager, minified name b.b. */
package com.zomato.photofilters.b;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class b {
    private static final List<a> items = new ArrayList<>();

    private b() {
    }

    public static void a() {
        items.clear();
    }

    public static void a(a item) {
        items.add(item);
    }

    // Gives every pending item a filtered copy of its thumbnail, then hands them over
    public static List<a> a(Context context) {
        List<a> processed = new ArrayList<>(items);
        for (a item : processed) {
            item.b = item.c.a(item.b.copy(Bitmap.Config.ARGB_8888, true));
        }
        items.clear();
        return processed;
    }
}
