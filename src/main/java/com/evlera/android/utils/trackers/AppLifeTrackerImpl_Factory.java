/*
 * Supplies AppLifeTrackerImpl objects as a Dagger Factory: create always returns one shared
 * factory, and each get call goes through newInstance, which builds a fresh tracker.
 */
package com.evlera.android.utils.trackers;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppLifeTrackerImpl_Factory implements Factory<AppLifeTrackerImpl> {
  @Override
  public AppLifeTrackerImpl get() {
    return newInstance();
  }

  public static AppLifeTrackerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppLifeTrackerImpl newInstance() {
    return new AppLifeTrackerImpl();
  }

  // Holder class defers building the shared factory until create first reads INSTANCE.
  private static final class InstanceHolder {
    private static final AppLifeTrackerImpl_Factory INSTANCE = new AppLifeTrackerImpl_Factory();
  }
}
