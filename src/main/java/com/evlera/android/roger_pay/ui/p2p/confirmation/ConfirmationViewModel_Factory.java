/*
 * Builds ConfirmationViewModel instances for Dagger from a single TransactionsRepository provider.
 * On each get call it asks the provider for a value and passes it to the constructor through
 * newInstance. The create method wraps a given provider, and newInstance builds the view model
 * directly from a ready repository.
 */
package com.evlera.android.roger_pay.ui.p2p.confirmation;

import com.evlera.android.roger_pay.data.repository.TransactionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmationViewModel_Factory implements Factory<ConfirmationViewModel> {
  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  public ConfirmationViewModel_Factory(
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
  }

  @Override
  public ConfirmationViewModel get() {
    // Every call builds a fresh view model.
    return newInstance(transactionsRepositoryProvider.get());
  }

  public static ConfirmationViewModel_Factory create(
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    return new ConfirmationViewModel_Factory(transactionsRepositoryProvider);
  }

  public static ConfirmationViewModel newInstance(
      TransactionsRepository transactionsRepository) {
    return new ConfirmationViewModel(transactionsRepository);
  }
}
