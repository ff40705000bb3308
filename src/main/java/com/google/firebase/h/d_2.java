package com.google.firebase.h;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The process's one registry of library versions.
 */
public class d_2 {

  private static final d_2 a = new d_2();

  private final Set<f> b = new HashSet<>();

  public static d_2 b() {
    return a;
  }

  /** The versions registered so far. */
  Set<f> a() {
    return Collections.unmodifiableSet(b);
  }
}
