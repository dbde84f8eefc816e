/* Stand-in for the PhotoFilters library (com.zomato.photofilters): a thumbnail item, minified name b.a. */
package com.zomato.photofilters.b;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.a_2;

public class a {
    public String a;
    public Bitmap b;
    public a_2 c = new a_2();
}
