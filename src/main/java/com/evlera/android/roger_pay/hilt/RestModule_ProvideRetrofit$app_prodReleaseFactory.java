/*
 * Supplies a Retrofit instance to the Dagger graph by taking an OkHttpClient and a Moshi from
 * their providers and handing both to RestModule's provider method. get() resolves both
 * dependencies again on each call. The static create and provideRetrofit methods let callers build
 * the factory, or skip it when they already hold the two objects.
 */
package com.evlera.android.roger_pay.hilt;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestModule_ProvideRetrofit$app_prodReleaseFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public RestModule_ProvideRetrofit$app_prodReleaseFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit$app_prodRelease(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static RestModule_ProvideRetrofit$app_prodReleaseFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new RestModule_ProvideRetrofit$app_prodReleaseFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideRetrofit$app_prodRelease(OkHttpClient okHttpClient, Moshi moshi) {
    // checkNotNullFromProvides throws if the module method returns null, so a null Retrofit fails
    // here instead of further along.
    return Preconditions.checkNotNullFromProvides(RestModule.INSTANCE.provideRetrofit$app_prodRelease(okHttpClient, moshi));
  }
}
