package com.google.firebase.e;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The process's one heartbeat store, kept in the app's shared preferences: a heartbeat is due for
 * a key when none was recorded for it in the 24 hours before, and a due answer records the time.
 */
class d_2 {

  private static d_2 a;

  private final SharedPreferences b;

  private d_2(Context context) {
    this.b = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
  }

  static synchronized d_2 a(Context context) {
    if (a == null) {
      a = new d_2(context);
    }
    return a;
  }

  synchronized boolean a(String sdkKey, long millis) {
    if (b.contains(sdkKey) && millis - b.getLong(sdkKey, 0) < 24 * 60 * 60 * 1000L) {
      return false;
    }
    b.edit().putLong(sdkKey, millis).apply();
    return true;
  }

  boolean a(long millis) {
    return a("fire-global", millis);
  }
}
