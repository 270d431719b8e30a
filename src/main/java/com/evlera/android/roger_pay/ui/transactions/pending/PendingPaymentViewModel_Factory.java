/*
 * Supplies PendingPaymentViewModel instances to Dagger. The constructor keeps providers for the
 * user and transactions repositories. get() resolves both and forwards them to newInstance, which
 * constructs the view model. create() is the static way to build the factory itself.
 */
package com.evlera.android.roger_pay.ui.transactions.pending;

import com.evlera.android.roger_pay.data.repository.TransactionsRepository;
import com.evlera.android.roger_pay.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingPaymentViewModel_Factory implements Factory<PendingPaymentViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  public PendingPaymentViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
  }

  @Override
  public PendingPaymentViewModel get() {
    // Resolves the user repository first and the transactions repository second, matching the
    // parameter order of the view model constructor.
    return newInstance(userRepositoryProvider.get(), transactionsRepositoryProvider.get());
  }

  public static PendingPaymentViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    return new PendingPaymentViewModel_Factory(userRepositoryProvider, transactionsRepositoryProvider);
  }

  /**
   * Lets a caller that holds both repositories build the view model without going through the
   * providers.
   */
  public static PendingPaymentViewModel newInstance(UserRepository userRepository,
      TransactionsRepository transactionsRepository) {
    return new PendingPaymentViewModel(userRepository, transactionsRepository);
  }
}
