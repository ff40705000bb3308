package com.google.firebase.e;

import com.google.firebase.components.e;
import com.google.firebase.components.g;

import android.content.Context;

/**
 * Stateless, so the one shared instance is reused; every call builds a fresh b_2.
 */
final class a_2 implements g {

  private static final a_2 a = new a_2();

  private a_2() {
  }

  public static g a() {
    return a;
  }

  @Override
  public Object a(e container) {
    return new b_2(container.a(Context.class));
  }
}
