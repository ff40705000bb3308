package com.talrozo.agecalculator.app;

import android.app.Application;

import app.util.AnalyticsTracker;
import io.fabric.sdk.android.Fabric;

import com.crashlytics.android.Crashlytics;

/**
 * Main application class.
 *
 * When the app is launched, onCreate is called BEFORE any of the other components are created.
 */

public class AgeCalculator extends Application {

    /**
     * Runs once per process, before any activity is created, so crash reporting and analytics are
     * ready for the first screen.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        AnalyticsTracker.getInstance(this);
    }
}
