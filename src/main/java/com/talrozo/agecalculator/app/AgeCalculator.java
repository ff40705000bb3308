package com.talrozo.agecalculator.app;

import android.app.Application;

import app.util.AnalyticsTracker;
import c.a.a.a.c_2;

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
        c_2.a(this, new Crashlytics());
        AnalyticsTracker.getInstance(this);
    }
}
