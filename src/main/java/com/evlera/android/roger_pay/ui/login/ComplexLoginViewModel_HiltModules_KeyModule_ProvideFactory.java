/*
 * Wraps KeyModule.provide as a stateless Dagger factory for the ComplexLoginViewModel key string.
 * create hands back a single lazily built instance instead of allocating one per call.
 */
package com.evlera.android.roger_pay.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComplexLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ComplexLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key provider returns null.
    return Preconditions.checkNotNullFromProvides(ComplexLoginViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ComplexLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComplexLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
