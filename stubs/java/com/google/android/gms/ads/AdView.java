/* Stand-in for the ads library's banner view: an empty frame that never gets an ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for an ad; none ever comes. */
    public void a(d request) {
    }

    /** No ad ever loads or closes, so the listener is never called. */
    public void setAdListener(AdListener listener) {
    }
}
