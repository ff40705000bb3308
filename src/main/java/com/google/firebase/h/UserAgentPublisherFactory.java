package com.google.firebase.h;

final class UserAgentPublisherFactory implements com.google.firebase.components.ComponentFactory {

  /**
   * Stateless, so one shared instance serves every registration. The private constructor keeps it
   * the only one.
   */
  private static final UserAgentPublisherFactory INSTANCE = new UserAgentPublisherFactory();

  private UserAgentPublisherFactory() {
  }

  public static com.google.firebase.components.ComponentFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object create(com.google.firebase.components.ComponentContainer container) {
    // Each call builds a new DefaultUserAgentPublisher, which joins the container's set once in its constructor.
    return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
  }
}
