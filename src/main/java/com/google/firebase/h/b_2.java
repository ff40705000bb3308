package com.google.firebase.h;

final class b_2 implements com.google.firebase.components.ComponentFactory {

  private static final b_2 a = new b_2();

  private b_2() {
  }

  public static com.google.firebase.components.ComponentFactory a() {
    return a;
  }

  @Override
  public Object create(com.google.firebase.components.ComponentContainer container) {
    // Each call builds a new c_2, which joins the container's set once in its constructor.
    return new c_2(container.setOf(f.class), d_2.b());
  }
}
