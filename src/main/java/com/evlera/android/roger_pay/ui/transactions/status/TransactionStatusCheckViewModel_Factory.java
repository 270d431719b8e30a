/*
 * Creates TransactionStatusCheckViewModel instances for Dagger from a single
 * TransactionsRepository provider. get() resolves that provider and hands the repository to
 * newInstance, while create() builds the factory from the provider.
 */
package com.evlera.android.roger_pay.ui.transactions.status;

import com.evlera.android.roger_pay.data.repository.TransactionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionStatusCheckViewModel_Factory implements Factory<TransactionStatusCheckViewModel> {
  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  public TransactionStatusCheckViewModel_Factory(
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
  }

  @Override
  public TransactionStatusCheckViewModel get() {
    // The provider is queried on each call, and each call constructs a new view model.
    return newInstance(transactionsRepositoryProvider.get());
  }

  public static TransactionStatusCheckViewModel_Factory create(
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    return new TransactionStatusCheckViewModel_Factory(transactionsRepositoryProvider);
  }

  /**
   * Builds the view model straight from a repository the caller already holds.
   */
  public static TransactionStatusCheckViewModel newInstance(
      TransactionsRepository transactionsRepository) {
    return new TransactionStatusCheckViewModel(transactionsRepository);
  }
}
