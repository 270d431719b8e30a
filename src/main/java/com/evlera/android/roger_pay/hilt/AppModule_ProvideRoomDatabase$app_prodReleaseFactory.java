/*
 * Produces the DactylDatabase from three inputs: a Context, a PersistenceInterface and the app id
 * string. get() resolves each input from its own Provider and forwards all three to
 * AppModule.INSTANCE. The result is checked for null before it is returned.
 */
package com.evlera.android.roger_pay.hilt;

import android.content.Context;

import com.evlera.android.roger_pay.data.repository.database.DactylDatabase;
import com.evlera.android.roger_pay.data.repository.preferences.PersistenceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRoomDatabase$app_prodReleaseFactory implements Factory<DactylDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<PersistenceInterface> persistenceProvider;

  /**
   * The String provider carries the app id, the same type of value the no-argument app id factory
   * supplies.
   */
  private final Provider<String> appIdProvider;

  public AppModule_ProvideRoomDatabase$app_prodReleaseFactory(Provider<Context> contextProvider, Provider<PersistenceInterface> persistenceProvider, Provider<String> appIdProvider) {
    this.contextProvider = contextProvider;
    this.persistenceProvider = persistenceProvider;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public DactylDatabase get() {
    // Providers are resolved left to right: context, then persistence, then app id. A provider
    // that throws stops the later ones from running.
    return provideRoomDatabase$app_prodRelease(contextProvider.get(), persistenceProvider.get(), appIdProvider.get());
  }

  public static AppModule_ProvideRoomDatabase$app_prodReleaseFactory create(Provider<Context> contextProvider, Provider<PersistenceInterface> persistenceProvider, Provider<String> appIdProvider) {
    return new AppModule_ProvideRoomDatabase$app_prodReleaseFactory(contextProvider, persistenceProvider, appIdProvider);
  }

  public static DactylDatabase provideRoomDatabase$app_prodRelease(Context context, PersistenceInterface persistence, String appId) {
    // A null database from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRoomDatabase$app_prodRelease(context, persistence, appId));
  }
}
