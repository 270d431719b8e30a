/*
 * Provides an OkHttp Cache built from a Context by RestModule.INSTANCE. get() resolves the Context
 * each time, and the static method null-checks the result.
 */
package com.evlera.android.roger_pay.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class RestModule_ProvideCache$app_prodReleaseFactory implements Factory<Cache> {
  private final Provider<Context> contextProvider;

  public RestModule_ProvideCache$app_prodReleaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideCache$app_prodRelease(contextProvider.get());
  }

  public static RestModule_ProvideCache$app_prodReleaseFactory create(Provider<Context> contextProvider) {
    return new RestModule_ProvideCache$app_prodReleaseFactory(contextProvider);
  }

  public static Cache provideCache$app_prodRelease(Context context) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(RestModule.INSTANCE.provideCache$app_prodRelease(context));
  }
}
