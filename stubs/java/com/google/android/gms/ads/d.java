/* Stand-in for the ads library's ad request; it carries nothing. */
package com.google.android.gms.ads;

public class d {
}
