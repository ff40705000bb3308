package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener. Nothing loads here, so none of these is ever called.
 */
public abstract class AdListener {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad was loaded. */
    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
