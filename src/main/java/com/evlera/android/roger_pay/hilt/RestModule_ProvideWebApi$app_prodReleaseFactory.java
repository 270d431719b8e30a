/*
 * Supplies the RestApi to the Dagger graph by taking a Retrofit from its provider and passing it
 * to RestModule's provideWebApi method, so this binding depends on the Retrofit binding.
 */
package com.evlera.android.roger_pay.hilt;

import com.evlera.android.roger_pay.data.repository.rest.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestModule_ProvideWebApi$app_prodReleaseFactory implements Factory<RestApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RestModule_ProvideWebApi$app_prodReleaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestApi get() {
    return provideWebApi$app_prodRelease(retrofitProvider.get());
  }

  public static RestModule_ProvideWebApi$app_prodReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RestModule_ProvideWebApi$app_prodReleaseFactory(retrofitProvider);
  }

  public static RestApi provideWebApi$app_prodRelease(Retrofit retrofit) {
    // A null result from the module method raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(RestModule.INSTANCE.provideWebApi$app_prodRelease(retrofit));
  }
}
