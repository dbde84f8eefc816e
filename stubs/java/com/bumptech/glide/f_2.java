/* Stand-in for Glide's entry point: b(Context) gives a request manager for that context. */
package com.bumptech.glide;

import android.content.Context;

public class f_2 {
    public static i_2 b(Context context) {
        return new i_2(context);
    }
}
