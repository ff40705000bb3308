package com.google.firebase.h;

import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds the user-agent string from library name/version pairs: first the container's set, then
 * the process-wide registrar's.
 */
public class DefaultUserAgentPublisher implements UserAgentPublisher {
  private final String javaSDKVersionUserAgent;
  private final GlobalLibraryVersionRegistrar registrar;

  DefaultUserAgentPublisher(Set<LibraryVersion> set, GlobalLibraryVersionRegistrar source) {
    // The constructor set is joined once. The source's set is re-read on every getUserAgent call.
    this.javaSDKVersionUserAgent = toUserAgent(set);
    this.registrar = source;
  }

  /**
   * Joins each element as name/version, with single spaces between them. For example, two elements give
   * "x/1 y/2". An empty set gives "".
   */
  private static String toUserAgent(Set<LibraryVersion> set) {
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryVersion> it = set.iterator();
    while (it.hasNext()) {
      LibraryVersion next = it.next();
      // The order of the pairs is whatever the set's iterator gives.
      sb.append(next.getLibraryName());
      sb.append('/');
      sb.append(next.getVersion());
      if (it.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  /**
   * @return the component to be registered.
   */
  public static com.google.firebase.components.Component<UserAgentPublisher> component() {
    com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(UserAgentPublisher.class);
    // setOf collects every LibraryVersion registered with the container, possibly none.
    builder.add(Dependency.setOf(LibraryVersion.class));
    builder.factory(UserAgentPublisherFactory.getInstance());
    return builder.build();
  }

  /**
   * Space-separated pairs built in the constructor, followed by the pairs from {@link GlobalLibraryVersionRegistrar}
   * when it has any.
   *
   * @return the joined pairs.
   */
  @Override
  public String getUserAgent() {
    // With an empty source, the constructor string is returned alone and has no trailing space.
    if (this.registrar.getRegisteredVersions().isEmpty()) {
      return this.javaSDKVersionUserAgent;
    }
    // For example, "x/1" here with {"y/2"} registered gives "x/1 y/2".
    StringBuilder sb2 = new StringBuilder();
    sb2.append(this.javaSDKVersionUserAgent);
    // If the constructor set was empty, the result starts with this space.
    sb2.append(' ');
    sb2.append(toUserAgent(this.registrar.getRegisteredVersions()));
    return sb2.toString();
  }
}
