package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for a full-screen ad: there is no ad network here, so it never loads and is never
 * shown.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    /** Never loaded, here. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
