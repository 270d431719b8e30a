/*
 * Exposes the PinConfirmationViewModel key string from KeyModule as a Dagger factory that holds no
 * state, so create() returns one shared instance.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PinConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null; that method returns a
    // constant.
    return Preconditions.checkNotNullFromProvides(PinConfirmationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on the first create() call, so the single instance is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final PinConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
