/*
 * Creates the AuthApi from a Retrofit instance taken from retrofitProvider. It hands the Retrofit
 * to RestModule.INSTANCE and rejects a null result.
 */
package com.evlera.android.roger_pay.hilt;

import com.evlera.android.roger_pay.data.repository.rest.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestModule_ProvideAuthApi$app_prodReleaseFactory implements Factory<AuthApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RestModule_ProvideAuthApi$app_prodReleaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    // Resolves Retrofit on each call and asks the module again, since nothing is stored here.
    return provideAuthApi$app_prodRelease(retrofitProvider.get());
  }

  public static RestModule_ProvideAuthApi$app_prodReleaseFactory create(Provider<Retrofit> retrofitProvider) {
    return new RestModule_ProvideAuthApi$app_prodReleaseFactory(retrofitProvider);
  }

  public static AuthApi provideAuthApi$app_prodRelease(Retrofit retrofit) {
    // A null API object from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RestModule.INSTANCE.provideAuthApi$app_prodRelease(retrofit));
  }
}
