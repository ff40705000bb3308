package com.google.firebase.e;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The process's one heartbeat store, kept in the app's shared preferences: a heartbeat is due for
 * a key when none was recorded for it in the 24 hours before, and a due answer records the time.
 */
class HeartBeatInfoStorage {

  private static HeartBeatInfoStorage instance;

  private final SharedPreferences sharedPreferences;

  private HeartBeatInfoStorage(Context context) {
    this.sharedPreferences = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
  }

  /**
   * Synchronized so that concurrent first calls build one instance. Later calls ignore their
   * context.
   */
  static synchronized HeartBeatInfoStorage getInstance(Context context) {
    if (instance == null) {
      instance = new HeartBeatInfoStorage(context);
    }
    return instance;
  }

  synchronized boolean shouldSendSdkHeartBeat(String sdkKey, long millis) {
    // 24 * 60 * 60 * 1000 = 86,400,000 ms, so a record blocks its key for a full day.
    if (sharedPreferences.contains(sdkKey) && millis - sharedPreferences.getLong(sdkKey, 0) < 24 * 60 * 60 * 1000L) {
      return false;
    }
    sharedPreferences.edit().putLong(sdkKey, millis).apply();
    return true;
  }

  boolean shouldSendGlobalHeartBeat(long millis) {
    // The global record is an ordinary entry under this key and uses the same lock.
    return shouldSendSdkHeartBeat("fire-global", millis);
  }
}
