package com.google.firebase.h;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The process's one registry of library versions.
 */
public class GlobalLibraryVersionRegistrar {

  private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();

  private final Set<LibraryVersion> infos = new HashSet<>();

  public static GlobalLibraryVersionRegistrar getInstance() {
    return INSTANCE;
  }

  /** The versions registered so far. */
  Set<LibraryVersion> getRegisteredVersions() {
    // A read-only view: callers cannot add to it, yet it shows later changes to the set.
    return Collections.unmodifiableSet(infos);
  }
}
