package com.google.firebase.e;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import android.content.Context;

/**
 * Stateless, so the one shared instance is reused; every call builds a fresh DefaultHeartBeatInfo.
 */
final class HeartBeatInfoFactory implements ComponentFactory {

  private static final HeartBeatInfoFactory INSTANCE = new HeartBeatInfoFactory();

  private HeartBeatInfoFactory() {
  }

  public static ComponentFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object create(ComponentContainer container) {
    // Context must be registered in the container. Only the first context given ever reaches the
    // shared storage.
    return new DefaultHeartBeatInfo(container.get(Context.class));
  }
}
