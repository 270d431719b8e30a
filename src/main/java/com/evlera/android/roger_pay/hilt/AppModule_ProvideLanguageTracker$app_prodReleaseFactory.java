/*
 * Builds a LanguageStateTracker from a Context and a PersistenceInterface and passes both to
 * AppModule.INSTANCE. get() pulls each input from its own Provider on every call. Callers that
 * already hold both objects can use the static method and skip the providers.
 */
package com.evlera.android.roger_pay.hilt;

import android.content.Context;

import com.evlera.android.roger_pay.data.repository.preferences.PersistenceInterface;
import com.evlera.android.utils.trackers.LanguageStateTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLanguageTracker$app_prodReleaseFactory implements Factory<LanguageStateTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<PersistenceInterface> persistenceProvider;

  public AppModule_ProvideLanguageTracker$app_prodReleaseFactory(Provider<Context> contextProvider, Provider<PersistenceInterface> persistenceProvider) {
    this.contextProvider = contextProvider;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public LanguageStateTracker get() {
    // Providers are resolved in argument order, context first. Each call asks them again, because
    // this factory stores nothing between calls.
    return provideLanguageTracker$app_prodRelease(contextProvider.get(), persistenceProvider.get());
  }

  public static AppModule_ProvideLanguageTracker$app_prodReleaseFactory create(Provider<Context> contextProvider, Provider<PersistenceInterface> persistenceProvider) {
    return new AppModule_ProvideLanguageTracker$app_prodReleaseFactory(contextProvider, persistenceProvider);
  }

  public static LanguageStateTracker provideLanguageTracker$app_prodRelease(Context context, PersistenceInterface persistence) {
    // A null tracker from the module raises NullPointerException here and never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLanguageTracker$app_prodRelease(context, persistence));
  }
}
