/*
 * Builds an OkHttpClient from a response Cache, a LanguageStateTracker and an Authenticator. Each
 * input is pulled from its own Provider and passed to RestModule.INSTANCE. Of the two OkHttpClient
 * factories in this package, this one takes all three inputs; the other takes only the tracker.
 */
package com.evlera.android.roger_pay.hilt;

import com.evlera.android.utils.trackers.LanguageStateTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class RestModule_ProvideOkHttpClient$app_prodReleaseFactory implements Factory<OkHttpClient> {
  /**
   * Cache input; the Context-based cache factory in this package produces this type.
   */
  private final Provider<Cache> cacheProvider;

  private final Provider<LanguageStateTracker> languageStateTrackerProvider;

  /**
   * Authenticator input; the TokenRefresher-based factory in this package produces this type.
   */
  private final Provider<Authenticator> authenticatorProvider;

  public RestModule_ProvideOkHttpClient$app_prodReleaseFactory(Provider<Cache> cacheProvider, Provider<LanguageStateTracker> languageStateTrackerProvider, Provider<Authenticator> authenticatorProvider) {
    this.cacheProvider = cacheProvider;
    this.languageStateTrackerProvider = languageStateTrackerProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolution order is cache, tracker, then authenticator, so a failure in an earlier provider
    // skips the rest. All three are fetched anew on each call.
    return provideOkHttpClient$app_prodRelease(cacheProvider.get(), languageStateTrackerProvider.get(), authenticatorProvider.get());
  }

  public static RestModule_ProvideOkHttpClient$app_prodReleaseFactory create(Provider<Cache> cacheProvider, Provider<LanguageStateTracker> languageStateTrackerProvider, Provider<Authenticator> authenticatorProvider) {
    return new RestModule_ProvideOkHttpClient$app_prodReleaseFactory(cacheProvider, languageStateTrackerProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClient$app_prodRelease(Cache cache, LanguageStateTracker languageStateTracker, Authenticator authenticator) {
    // A null client from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RestModule.INSTANCE.provideOkHttpClient$app_prodRelease(cache, languageStateTracker, authenticator));
  }
}
