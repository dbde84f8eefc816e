/* Stand-in for the ads library's AdListener: ad event callbacks, empty by default. */
package com.google.android.gms.ads;

public class AdListener {
    public AdListener() {
    }

    /** Called when an ad has loaded. */
    public void a() {
    }

    /** Called when an ad has been closed. */
    public void c() {
    }
}
