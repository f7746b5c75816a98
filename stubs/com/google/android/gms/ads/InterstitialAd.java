// Stand-in for the Google Mobile Ads SDK (Google's Maven repository is not reachable here): a plain version
// that never has an ad, with only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad that never loads. */
public class InterstitialAd {
    public String adUnitId;
    public AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /** Always false: no ad ever comes. */
    public boolean isLoaded() {
        return false;
    }

    /** Does nothing, as nothing is loaded. */
    public void show() {
    }
}
