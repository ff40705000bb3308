package com.google.firebase.e;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import android.content.Context;

/**
 * Stateless, so the one shared instance is reused; every call builds a fresh b_2.
 */
final class a_2 implements ComponentFactory {

  private static final a_2 a = new a_2();

  private a_2() {
  }

  public static ComponentFactory a() {
    return a;
  }

  @Override
  public Object create(ComponentContainer container) {
    return new b_2(container.get(Context.class));
  }
}
