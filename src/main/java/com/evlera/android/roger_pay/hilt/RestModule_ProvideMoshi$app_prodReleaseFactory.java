/*
 * Provides the Moshi instance from RestModule.INSTANCE with no inputs, so create() needs no
 * providers.
 */
package com.evlera.android.roger_pay.hilt;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestModule_ProvideMoshi$app_prodReleaseFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi$app_prodRelease();
  }

  public static RestModule_ProvideMoshi$app_prodReleaseFactory create() {
    return new RestModule_ProvideMoshi$app_prodReleaseFactory();
  }

  public static Moshi provideMoshi$app_prodRelease() {
    // A null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(RestModule.INSTANCE.provideMoshi$app_prodRelease());
  }
}
