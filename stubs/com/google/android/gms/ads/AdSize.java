// Stand-in for the Google Mobile Ads SDK (Google's Maven repository is not reachable here): a plain version
// that never has an ad, with only the members this app calls.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
    public static final AdSize BANNER = new AdSize();
}
