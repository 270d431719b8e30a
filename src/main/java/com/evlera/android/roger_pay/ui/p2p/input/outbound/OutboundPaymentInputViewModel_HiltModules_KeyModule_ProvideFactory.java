/*
 * Exposes the OutboundPaymentInputViewModel key string as a Dagger Factory: get delegates to
 * KeyModule.provide, throwing if it yields null. The factory is stateless, so create returns one
 * shared instance, built lazily by the holder class on first use.
 */
package com.evlera.android.roger_pay.ui.p2p.input.outbound;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutboundPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OutboundPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OutboundPaymentInputViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OutboundPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OutboundPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
