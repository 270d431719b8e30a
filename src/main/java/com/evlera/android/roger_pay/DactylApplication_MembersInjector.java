/*
 * Fills the application's appLifeTracker field. injectMembers asks the stored provider for a value
 * on each call and hands it to the static setter, which can also be called with an instance
 * already in hand.
 */
package com.evlera.android.roger_pay;

import com.evlera.android.utils.trackers.AppLifeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DactylApplication_MembersInjector implements MembersInjector<DactylApplication> {
  private final Provider<AppLifeTracker> appLifeTrackerProvider;

  public DactylApplication_MembersInjector(Provider<AppLifeTracker> appLifeTrackerProvider) {
    this.appLifeTrackerProvider = appLifeTrackerProvider;
  }

  public static MembersInjector<DactylApplication> create(
      Provider<AppLifeTracker> appLifeTrackerProvider) {
    return new DactylApplication_MembersInjector(appLifeTrackerProvider);
  }

  @Override
  public void injectMembers(DactylApplication instance) {
    injectAppLifeTracker(instance, appLifeTrackerProvider.get());
  }

  public static void injectAppLifeTracker(DactylApplication instance,
      AppLifeTracker appLifeTracker) {
    // Assigns the field directly, so appLifeTracker must stay accessible from this package and
    // cannot be private.
    instance.appLifeTracker = appLifeTracker;
  }
}
