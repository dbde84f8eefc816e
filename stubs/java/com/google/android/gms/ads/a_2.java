/* Stand-in for the ads library's second listener base class; behaves as AdListener. */
package com.google.android.gms.ads;

public class a_2 extends AdListener {
}
