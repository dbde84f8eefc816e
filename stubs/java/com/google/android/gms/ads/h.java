/* Stand-in for the ads library's interstitial ad: it never loads, so there is never one to show. */
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Asks for an ad; none ever comes. */
    public void a(d request) {
    }

    /** Sets the listener; with no ad it is never called. */
    public void a(AdListener listener) {
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the ad: there is none. */
    public void b() {
    }
}
