/*
 * Wraps TransactionListViewModel's KeyModule string in a Dagger Factory. get() and provide() both
 * return that string after a non-null check, and create() always returns the one shared factory.
 */
package com.evlera.android.roger_pay.ui.transactions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TransactionListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TransactionListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the singleton until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final TransactionListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
