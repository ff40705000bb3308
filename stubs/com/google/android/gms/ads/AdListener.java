package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener. Nothing loads here, so none of these is ever called.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
