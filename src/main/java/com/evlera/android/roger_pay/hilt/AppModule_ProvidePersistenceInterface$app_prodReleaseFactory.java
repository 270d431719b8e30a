/*
 * Exposes PersistenceImpl as the PersistenceInterface type. get() draws an implementation from
 * implProvider, and the static method passes it to AppModule.INSTANCE and rejects a null result.
 * The language tracker and database factories in this package take PersistenceInterface through
 * their own providers.
 */
package com.evlera.android.roger_pay.hilt;

import com.evlera.android.roger_pay.data.repository.preferences.PersistenceImpl;
import com.evlera.android.roger_pay.data.repository.preferences.PersistenceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePersistenceInterface$app_prodReleaseFactory implements Factory<PersistenceInterface> {
  private final Provider<PersistenceImpl> implProvider;

  public AppModule_ProvidePersistenceInterface$app_prodReleaseFactory(Provider<PersistenceImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public PersistenceInterface get() {
    // Resolves a new value from the provider on every call; the static method below can be called
    // directly when an implementation is already in hand.
    return providePersistenceInterface$app_prodRelease(implProvider.get());
  }

  public static AppModule_ProvidePersistenceInterface$app_prodReleaseFactory create(Provider<PersistenceImpl> implProvider) {
    return new AppModule_ProvidePersistenceInterface$app_prodReleaseFactory(implProvider);
  }

  public static PersistenceInterface providePersistenceInterface$app_prodRelease(PersistenceImpl impl) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePersistenceInterface$app_prodRelease(impl));
  }
}
