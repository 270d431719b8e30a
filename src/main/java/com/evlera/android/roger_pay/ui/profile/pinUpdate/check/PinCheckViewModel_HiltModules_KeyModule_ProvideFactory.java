/*
 * Hands Dagger the PinCheckViewModel key string from KeyModule.provide. The factory holds no
 * fields, so create returns a single shared instance that the JVM builds the first time the holder
 * class is touched. provide fails on a null value through checkNotNullFromProvides.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.check;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PinCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PinCheckViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PinCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
