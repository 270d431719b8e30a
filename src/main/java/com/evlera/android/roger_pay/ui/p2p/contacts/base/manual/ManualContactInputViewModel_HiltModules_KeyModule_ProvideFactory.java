/*
 * Adapts KeyModule.provide into a Dagger Factory<String>. Both get() and the static provide return
 * the view model's key string after Preconditions rejects a null result. create returns the same
 * shared instance on every call.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.base.manual;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManualContactInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManualContactInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ManualContactInputViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only once, on first access from create, so the single factory
   * instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final ManualContactInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManualContactInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
