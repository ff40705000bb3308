package com.google.firebase.h;

/**
 * One library's version, handed in by the component container.
 */
public abstract class LibraryVersion {

  /** The library's name. */
  public abstract String getLibraryName();

  /** Its version. */
  public abstract String getVersion();
}
