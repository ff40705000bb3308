package com.google.firebase.h;

import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements UserAgentPublisher {
  private final String a;
  private final d_2 b;

  c_2(Set<f> set, d_2 source) {
    // The constructor set is joined once. The source's set is re-read on every a() call.
    this.a = a(set);
    this.b = source;
  }

  /**
   * Joins each element as a()/b(), with single spaces between them. For example, two elements give
   * "x/1 y/2". An empty set gives "".
   */
  private static String a(Set<f> set) {
    StringBuilder sb = new StringBuilder();
    Iterator<f> it = set.iterator();
    while (it.hasNext()) {
      f next = it.next();
      sb.append(next.a());
      sb.append('/');
      sb.append(next.b());
      if (it.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  /**
   * @return the component to be registered.
   */
  public static com.google.firebase.components.Component<UserAgentPublisher> b() {
    com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(UserAgentPublisher.class);
    builder.add(Dependency.setOf(f.class));
    builder.factory(b_2.a());
    return builder.build();
  }

  /**
   * Space-separated pairs built in the constructor, followed by the pairs from {@link d_2}
   * when it has any.
   *
   * @return the joined pairs.
   */
  @Override
  public String getUserAgent() {
    String sb;
    // With an empty source, the constructor string is returned alone and has no trailing space.
    if (this.b.a().isEmpty()) {
      return this.a;
    }
    StringBuilder sb2 = new StringBuilder();
    sb2.append(this.a);
    // If the constructor set was empty, the result starts with this space.
    sb2.append(' ');
    StringBuilder sb3 = new StringBuilder();
    Iterator<f> it = this.b.a().iterator();
    while (it.hasNext()) {
      f next = it.next();
      sb3.append(next.a());
      sb3.append('/');
      sb3.append(next.b());
      if (it.hasNext()) {
        sb3.append(' ');
      }
    }
    sb = sb3.toString();
    sb2.append(sb);
    return sb2.toString();
  }
}
