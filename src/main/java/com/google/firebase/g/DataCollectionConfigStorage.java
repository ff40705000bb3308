package com.google.firebase.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

import java.util.concurrent.atomic.AtomicBoolean;

public class DataCollectionConfigStorage {

  private final Context applicationContext;
  private final SharedPreferences sharedPreferences;
  private final AtomicBoolean dataCollectionDefaultEnabled;

  /**
   * prefsSuffix names the preferences file: "app" opens "com.google.firebase.common.prefs:app".
   */
  public DataCollectionConfigStorage(Context context, String prefsSuffix, Publisher consentProvider) {
    // Used only for the package manager reads below.
    this.applicationContext = directBootSafe(context);
    // Each suffix gets its own preferences file, opened with the caller's context rather than
    // applicationContext.
    this.sharedPreferences =
        context.getSharedPreferences("com.google.firebase.common.prefs:" + prefsSuffix, Context.MODE_PRIVATE);
    // Read once here, so later changes to the preference or manifest are not seen by isEnabled().
    this.dataCollectionDefaultEnabled = new AtomicBoolean(readAutoDataCollectionEnabled());
  }

  /** On API 24 and up, returns the context derived by ContextCompat unless the given one already qualifies. */
  private static Context directBootSafe(Context context) {
    // Below API 24 the given context is always used unchanged.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || ContextCompat.isDeviceProtectedStorage(context)) {
      return context;
    }
    return ContextCompat.createDeviceProtectedStorageContext(context);
  }

  /**
   * Reads the data collection flag from the preferences, then from the manifest meta-data.
   *
   * <p>If not present defaults to true.
   */
  private boolean readAutoDataCollectionEnabled() {
    // A stored preference overrides the manifest value, even when it is false.
    if (this.sharedPreferences.contains("firebase_data_collection_default_enabled")) {
      return this.sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
    }
    try {
      // Reached only when no preference is stored.
      PackageManager packageManager = this.applicationContext.getPackageManager();
      // A null package manager also ends at the default true.
      if (packageManager != null) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(this.applicationContext.getPackageName(), PackageManager.GET_META_DATA);
        // No meta-data bundle, or no such key in it, falls through to the default true.
        if (!(applicationInfo == null
            || applicationInfo.metaData == null
            || !applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled"))) {
          // Bundle.getBoolean returns false when the value is not a boolean.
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
  public boolean isEnabled() {
    // Never changes after construction. A new instance is needed to see a new value.
    return this.dataCollectionDefaultEnabled.get();
  }
}
