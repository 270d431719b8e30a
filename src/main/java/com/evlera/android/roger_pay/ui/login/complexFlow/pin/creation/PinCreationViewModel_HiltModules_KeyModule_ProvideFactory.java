/*
 * Exposes the PinCreationViewModel key string from KeyModule as a Dagger factory that holds no
 * state, so create() returns one shared instance.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.creation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinCreationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PinCreationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null; that method returns a
    // constant.
    return Preconditions.checkNotNullFromProvides(PinCreationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on the first create() call, so the instance is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final PinCreationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinCreationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
