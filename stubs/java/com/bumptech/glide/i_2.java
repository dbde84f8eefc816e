/* Stand-in for Glide's request manager: starts load requests. */
package com.bumptech.glide;

import android.content.Context;

public class i_2 {
    public final Context a;

    i_2(Context context) {
        a = context;
    }

    /** Starts a request for a model of the given class. */
    public b_2 a(Class<?> modelClass) {
        return new b_2();
    }
}
