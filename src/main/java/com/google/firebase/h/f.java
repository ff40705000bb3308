package com.google.firebase.h;

/**
 * One library's version, handed in by the component container.
 */
public abstract class f {

  /** The library's name. */
  public abstract String a();

  /** Its version. */
  public abstract String b();
}
