/*
 * Exposes KeyModule.provide as a Dagger factory for the VerificationCodeInputViewModel key string.
 * get and the static provide both return that string after a null check.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.codeInput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationCodeInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerificationCodeInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VerificationCodeInputViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single shared factory is built when create first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final VerificationCodeInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerificationCodeInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
