package com.google.firebase.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 {

  private final Context a_5;
  private final SharedPreferences b;
  private final AtomicBoolean c;

  public a_2(Context context, String prefsSuffix, Publisher consentProvider) {
    this.a_5 = a(context);
    // Mode 0 is MODE_PRIVATE. Each suffix gets its own preferences file, opened with the caller's
    // context rather than a_5.
    SharedPreferences sharedPreferences =
        context.getSharedPreferences("com.google.firebase.common.prefs:" + prefsSuffix, 0);
    this.b = sharedPreferences;
    // Read once here, so later changes to the preference or manifest are not seen by a().
    this.c = new AtomicBoolean(b());
  }

  /** On API 24 and up, returns the context derived by ContextCompat unless the given one already qualifies. */
  private static Context a(Context context) {
    // Below API 24 the given context is always used unchanged.
    if (Build.VERSION.SDK_INT < 24 || ContextCompat.isDeviceProtectedStorage(context)) {
      return context;
    }
    return ContextCompat.createDeviceProtectedStorageContext(context);
  }

  /**
   * Reads the data collection flag from the preferences, then from the manifest meta-data.
   *
   * <p>If not present defaults to true.
   */
  private boolean b() {
    // A stored preference overrides the manifest value, even when it is false.
    if (this.b.contains("firebase_data_collection_default_enabled")) {
      return this.b.getBoolean("firebase_data_collection_default_enabled", true);
    }
    try {
      PackageManager packageManager = this.a_5.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(this.a_5.getPackageName(), 128);
        if (!(applicationInfo == null
            || applicationInfo.metaData == null
            || !applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled"))) {
          return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
        }
      }
    } catch (PackageManager.NameNotFoundException ignored) {
      // An unknown package name falls back to the same default as a missing key: true.
      return true;
    }
    return true;
  }

  /**
   * Returns whether data collection is enabled, as read when this object was created.
   */
  public boolean a() {
    return this.c.get();
  }
}
