/* Stand-in for Glide's application version signature: a cache key, unused by the stand-in loader. */
package com.bumptech.glide.h;

import android.content.Context;

public class a {
    private a() {
    }

    public static a a(Context context) {
        return new a();
    }
}
