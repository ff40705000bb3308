package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Stand-in for the crash-reporting framework that starts its kits: there is nothing to start here.
 */
public class Fabric {

    public static void with(Context context, Crashlytics kit) {
    }
}
