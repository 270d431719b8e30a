/*
 * Exposes an AppLifeTrackerImpl as the AppLifeTracker type. It hands the provided implementation
 * to AppModule.INSTANCE and returns the result after a null check.
 */
package com.evlera.android.roger_pay.hilt;

import com.evlera.android.utils.trackers.AppLifeTracker;
import com.evlera.android.utils.trackers.AppLifeTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLifeTracker$app_prodReleaseFactory implements Factory<AppLifeTracker> {
  private final Provider<AppLifeTrackerImpl> implProvider;

  public AppModule_ProvideLifeTracker$app_prodReleaseFactory(Provider<AppLifeTrackerImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public AppLifeTracker get() {
    // Holds no cached value: each call fetches an implementation from implProvider and passes it
    // through the module again.
    return provideLifeTracker$app_prodRelease(implProvider.get());
  }

  public static AppModule_ProvideLifeTracker$app_prodReleaseFactory create(Provider<AppLifeTrackerImpl> implProvider) {
    return new AppModule_ProvideLifeTracker$app_prodReleaseFactory(implProvider);
  }

  public static AppLifeTracker provideLifeTracker$app_prodRelease(AppLifeTrackerImpl impl) {
    // A null from the module fails here with NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLifeTracker$app_prodRelease(impl));
  }
}
