/*
 * Exposes KeyModule.provide as a Dagger factory for the AssociateCodeInputViewModel key string.
 * The factory holds no state, so create returns one shared instance kept in InstanceHolder.
 */
package com.evlera.android.roger_pay.ui.code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssociateCodeInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AssociateCodeInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AssociateCodeInputViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is built only when create first touches this holder, through JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final AssociateCodeInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssociateCodeInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
