/*
 * Reports which heartbeat, if any, is due for a given SDK key. It asks a per-context
 * HeartBeatInfoStorage two questions and folds the answers into one of four HeartBeat values.
 * component() registers it with a required Context dependency and a factory.
 */
package com.google.firebase.e;

import android.content.Context;

import com.google.firebase.components.Dependency;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;

public class DefaultHeartBeatInfo implements HeartBeatInfo {

  private HeartBeatInfoStorage storage;

  DefaultHeartBeatInfo(Context context) {
    this.storage = HeartBeatInfoStorage.getInstance(context);
  }

  /**
   * @return the component to be registered.
   */
  public static com.google.firebase.components.Component<HeartBeatInfo> component() {
    com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(HeartBeatInfo.class);
    builder.add(Dependency.required(Context.class));
    builder.factory(HeartBeatInfoFactory.getInstance());
    return builder.build();
  }

  @Override
  public HeartBeatInfo.HeartBeat getHeartBeatCode(String sdkKey) {
    // One timestamp is passed to both storage checks, so the SDK and global decisions are made
    // against the same moment.
    long currentTimeMillis = System.currentTimeMillis();
    boolean shouldSendSdk = this.storage.shouldSendSdkHeartBeat(sdkKey, currentTimeMillis);
    boolean shouldSendGlobal = this.storage.shouldSendGlobalHeartBeat(currentTimeMillis);
    // Both due gives COMBINED, only global gives GLOBAL, only SDK gives SDK, and neither gives
    // NONE.
    if (shouldSendSdk && shouldSendGlobal) {
      return HeartBeatInfo.HeartBeat.COMBINED;
    } else if (shouldSendGlobal) {
      return HeartBeatInfo.HeartBeat.GLOBAL;
    } else {
      if (shouldSendSdk) {
        return HeartBeatInfo.HeartBeat.SDK;
      }
      return HeartBeatInfo.HeartBeat.NONE;
    }
  }
}
