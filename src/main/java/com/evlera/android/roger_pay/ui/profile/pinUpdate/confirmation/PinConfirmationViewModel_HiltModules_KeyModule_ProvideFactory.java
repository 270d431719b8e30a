/*
 * Gives Dagger the PinConfirmationViewModel key string returned by KeyModule.provide. The factory
 * keeps no state, so create returns one shared instance, which the JVM builds the first time the
 * holder class is touched. provide turns a null result into a failure through
 * checkNotNullFromProvides.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation;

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
    return Preconditions.checkNotNullFromProvides(PinConfirmationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PinConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
