/*
 * Exposes the PinCheckViewModel key string from KeyModule as a Dagger factory with no state, so
 * create() hands out one shared instance.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.check;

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
    // Throws NullPointerException if KeyModule.provide() returns null; that method returns a
    // constant.
    return Preconditions.checkNotNullFromProvides(PinCheckViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads on the first create() call, so the instance is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final PinCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
