/*
 * Builds TransactionListViewModel instances for Dagger from three providers held as fields. Each
 * get() call resolves the transaction repository, auth manager and user repository providers in
 * that order and passes the results to newInstance, which calls the view model constructor.
 */
package com.evlera.android.roger_pay.ui.transactions;

import com.evlera.android.roger_pay.data.repository.AuthManager;
import com.evlera.android.roger_pay.data.repository.TransactionsRepository;
import com.evlera.android.roger_pay.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionListViewModel_Factory implements Factory<TransactionListViewModel> {
  /**
   * Stays unresolved until get() runs.
   */
  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TransactionListViewModel_Factory(
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<AuthManager> authManagerProvider, Provider<UserRepository> userRepositoryProvider) {
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TransactionListViewModel get() {
    // The providers are resolved on every call, left to right in constructor-parameter order, and
    // a new view model is constructed each time.
    return newInstance(transactionsRepositoryProvider.get(), authManagerProvider.get(), userRepositoryProvider.get());
  }

  public static TransactionListViewModel_Factory create(
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<AuthManager> authManagerProvider, Provider<UserRepository> userRepositoryProvider) {
    return new TransactionListViewModel_Factory(transactionsRepositoryProvider, authManagerProvider, userRepositoryProvider);
  }

  /**
   * Static entry point for building the view model directly when all three dependencies are
   * already at hand.
   */
  public static TransactionListViewModel newInstance(
      TransactionsRepository transactionsRepository, AuthManager authManager,
      UserRepository userRepository) {
    return new TransactionListViewModel(transactionsRepository, authManager, userRepository);
  }
}
