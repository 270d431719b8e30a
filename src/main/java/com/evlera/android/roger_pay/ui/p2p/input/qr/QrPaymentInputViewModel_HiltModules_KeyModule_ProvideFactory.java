/*
 * Serves the QrPaymentInputViewModel key string as a Dagger Factory, delegating to
 * KeyModule.provide and throwing if that returns null. Having no fields, it is shared: create
 * returns the single instance the holder class builds lazily on first access.
 */
package com.evlera.android.roger_pay.ui.p2p.input.qr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QrPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QrPaymentInputViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QrPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QrPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
