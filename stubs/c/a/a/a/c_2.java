package c.a.a.a;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Stand-in for the crash-reporting framework that starts its kits: there is nothing to start here.
 */
public class c_2 {

    public static void a(Context context, Crashlytics kit) {
    }
}
