/*
 * Adapts KeyModule.provide into a Dagger Factory<String>. get() and the static provide both return
 * the PaymentInitViewModel key after Preconditions rejects a null. create hands back one shared
 * instance.
 */
package com.evlera.android.roger_pay.ui.p2p.init;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentInitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentInitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentInitViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PaymentInitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentInitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
