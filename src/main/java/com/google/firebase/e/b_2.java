package com.google.firebase.e;

import android.content.Context;

import com.google.firebase.components.n;

public class b_2 implements c_2 {

  private d_2 a;

  b_2(Context context) {
    this.a = d_2.a(context);
  }

  /**
   * @return the component to be registered.
   */
  public static com.google.firebase.components.d_2<c_2> a() {
    com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.a(c_2.class);
    builder.a(n.a(Context.class));
    // Qualified because the inherited nested type c_2.a_2 hides the factory class here.
    builder.a(com.google.firebase.e.a_2.a());
    return builder.b();
  }

  @Override
  public c_2.a_2 a(String sdkKey) {
    // One timestamp feeds both checks so they judge the same moment.
    long currentTimeMillis = System.currentTimeMillis();
    // Both checks always run before the result is chosen.
    boolean shouldSendSdk = this.a.a(sdkKey, currentTimeMillis);
    boolean shouldSendGlobal = this.a.a(currentTimeMillis);
    // Both true gives COMBINED; otherwise GLOBAL takes precedence over SDK, and neither gives
    // NONE.
    if (shouldSendSdk && shouldSendGlobal) {
      return c_2.a_2.COMBINED;
    } else if (shouldSendGlobal) {
      return c_2.a_2.GLOBAL;
    } else {
      if (shouldSendSdk) {
        return c_2.a_2.SDK;
      }
      return c_2.a_2.NONE;
    }
  }
}
