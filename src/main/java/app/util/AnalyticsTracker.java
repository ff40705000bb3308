/*
 * Lazily created singleton that logs page visits to Firebase Analytics as "PAGE_VISIT" events,
 * with the page name as the item name parameter.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker {

    private static AnalyticsTracker instance;

    private FirebaseAnalytics analytics;

    private AnalyticsTracker(Context context) {
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Only the context from the first call is used to obtain the analytics instance.
     */
    public static AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker(context);
        }
        return instance;
    }

    public void logPageVisit(String pageString) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, pageString);
        analytics.logEvent("PAGE_VISIT", params);
    }

}
