/*
 * Turns a TokenRefresher from its Provider into an OkHttp Authenticator via RestModule.INSTANCE.
 * An Authenticator is one of the three inputs of the fuller OkHttpClient factory in this package.
 */
package com.evlera.android.roger_pay.hilt;

import com.evlera.android.roger_pay.data.repository.TokenRefresher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;

public final class RestModule_ProvideAuthenticatorFactory implements Factory<Authenticator> {
  private final Provider<TokenRefresher> tokenRefresherProvider;

  public RestModule_ProvideAuthenticatorFactory(Provider<TokenRefresher> tokenRefresherProvider) {
    this.tokenRefresherProvider = tokenRefresherProvider;
  }

  @Override
  public Authenticator get() {
    // Resolves the refresher on each call; nothing is kept between calls.
    return provideAuthenticator(tokenRefresherProvider.get());
  }

  public static RestModule_ProvideAuthenticatorFactory create(Provider<TokenRefresher> tokenRefresherProvider) {
    return new RestModule_ProvideAuthenticatorFactory(tokenRefresherProvider);
  }

  public static Authenticator provideAuthenticator(TokenRefresher tokenRefresher) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RestModule.INSTANCE.provideAuthenticator$app_prodRelease(tokenRefresher));
  }
}
