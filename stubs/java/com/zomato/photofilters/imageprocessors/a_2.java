/* Stand-in for the PhotoFilters library (com.zomato.photofilters): a filter, minified name a_2. */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public class a_2 {
    private final String name;
    // 3 rows (red, green, blue) of: red, green, blue factors and an offset; null means identity
    private final float[] matrix;

    public a_2() {
        this("Normal", null);
    }

    public a_2(String name, float[] matrix) {
        this.name = name;
        this.matrix = matrix;
    }

    public String a() {
        return name;
    }

    // Applies the filter to the (mutable) bitmap in place, keeping alpha, and returns it
    public Bitmap a(Bitmap bitmap) {
        if (matrix == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int red = (color >> 16) & 0xff;
            int green = (color >> 8) & 0xff;
            int blue = color & 0xff;
            pixels[i] = (color & 0xff000000) | (channel(0, red, green, blue) << 16)
                    | (channel(4, red, green, blue) << 8) | channel(8, red, green, blue);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private int channel(int row, int red, int green, int blue) {
        float value = matrix[row] * red + matrix[row + 1] * green + matrix[row + 2] * blue + matrix[row + 3];
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
