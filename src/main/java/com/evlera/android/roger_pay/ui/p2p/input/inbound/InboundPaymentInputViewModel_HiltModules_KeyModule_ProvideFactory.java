/*
 * Adapts KeyModule.provide into a Dagger Factory<String>. Both get() and the static provide return
 * the InboundPaymentInputViewModel key after Preconditions rejects a null result. create returns
 * the same shared instance on every call.
 */
package com.evlera.android.roger_pay.ui.p2p.input.inbound;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InboundPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InboundPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InboundPaymentInputViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only once, on first access from create, so the singleton is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final InboundPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InboundPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
