/*
 * Serves the BankPickViewModel key string as a Dagger Factory; get delegates to KeyModule.provide
 * and throws if that returns null. The factory has no state, so create returns one shared instance
 * made lazily by the holder class.
 */
package com.evlera.android.roger_pay.ui.profile.addAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankPickViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BankPickViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BankPickViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BankPickViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankPickViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
