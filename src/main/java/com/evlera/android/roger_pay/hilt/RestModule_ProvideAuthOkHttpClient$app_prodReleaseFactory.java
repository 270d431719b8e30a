/*
 * Builds an OkHttpClient from a LanguageStateTracker alone by calling RestModule.INSTANCE. The
 * other OkHttpClient factory in this package also takes a Cache and an Authenticator; this one
 * passes neither to the module.
 */
package com.evlera.android.roger_pay.hilt;

import com.evlera.android.utils.trackers.LanguageStateTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideAuthOkHttpClient$app_prodReleaseFactory implements Factory<OkHttpClient> {
  private final Provider<LanguageStateTracker> languageStateTrackerProvider;

  public RestModule_ProvideAuthOkHttpClient$app_prodReleaseFactory(Provider<LanguageStateTracker> languageStateTrackerProvider) {
    this.languageStateTrackerProvider = languageStateTrackerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolves the tracker afresh on each call and passes it straight through.
    return provideAuthOkHttpClient$app_prodRelease(languageStateTrackerProvider.get());
  }

  public static RestModule_ProvideAuthOkHttpClient$app_prodReleaseFactory create(Provider<LanguageStateTracker> languageStateTrackerProvider) {
    return new RestModule_ProvideAuthOkHttpClient$app_prodReleaseFactory(languageStateTrackerProvider);
  }

  public static OkHttpClient provideAuthOkHttpClient$app_prodRelease(LanguageStateTracker languageStateTracker) {
    // The module's result is null-checked; a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RestModule.INSTANCE.provideAuthOkHttpClient$app_prodRelease(languageStateTracker));
  }
}
