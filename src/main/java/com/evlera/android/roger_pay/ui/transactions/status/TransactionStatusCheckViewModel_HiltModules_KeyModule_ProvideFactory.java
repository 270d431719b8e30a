/*
 * Presents TransactionStatusCheckViewModel's KeyModule string as a Dagger Factory. create()
 * returns one shared instance, and get() delegates to provide(), which checks that
 * KeyModule.provide did not return null.
 */
package com.evlera.android.roger_pay.ui.transactions.status;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionStatusCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TransactionStatusCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TransactionStatusCheckViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class idiom: INSTANCE is built once, when create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final TransactionStatusCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionStatusCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
