/*
 * Assembles a Retrofit from an OkHttpClient and a Moshi, each drawn from its own Provider, by
 * passing both to RestModule.INSTANCE. A Retrofit is the one input the AuthApi factory in this
 * package takes.
 */
package com.evlera.android.roger_pay.hilt;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestModule_ProvideAuthRetrofit$app_prodReleaseFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public RestModule_ProvideAuthRetrofit$app_prodReleaseFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before Moshi, and both are fetched anew on every call.
    return provideAuthRetrofit$app_prodRelease(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static RestModule_ProvideAuthRetrofit$app_prodReleaseFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new RestModule_ProvideAuthRetrofit$app_prodReleaseFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideAuthRetrofit$app_prodRelease(OkHttpClient okHttpClient, Moshi moshi) {
    // A null Retrofit from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(RestModule.INSTANCE.provideAuthRetrofit$app_prodRelease(okHttpClient, moshi));
  }
}
