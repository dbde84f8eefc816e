/* Stand-in for the PhotoFilters library (com.zomato.photofilters): the filter pack, minified name a_2. */
package com.zomato.photofilters;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns five simple colour-matrix filters of its own, not the named filters of the library's
 * filter pack.
 */
public final class a_2 {
    private a_2() {
    }

    // Grayscale, Sepia, Invert, Bright, Cool (in this order)
    public static List<com.zomato.photofilters.imageprocessors.a_2> a(Context context) {
        List<com.zomato.photofilters.imageprocessors.a_2> filters = new ArrayList<>();
        filters.add(filter("Grayscale", .299f, .587f, .114f, 0, .299f, .587f, .114f, 0, .299f, .587f, .114f, 0));
        filters.add(filter("Sepia", .393f, .769f, .189f, 0, .349f, .686f, .168f, 0, .272f, .534f, .131f, 0));
        filters.add(filter("Invert", -1, 0, 0, 255, 0, -1, 0, 255, 0, 0, -1, 255));
        filters.add(filter("Bright", 1, 0, 0, 40, 0, 1, 0, 40, 0, 0, 1, 40));
        filters.add(filter("Cool", 1, 0, 0, -20, 0, 1, 0, 0, 0, 0, 1, 50));
        return filters;
    }

    private static com.zomato.photofilters.imageprocessors.a_2 filter(String name, float... matrix) {
        return new com.zomato.photofilters.imageprocessors.a_2(name, matrix);
    }
}
