/*
 * Builds AssociateCodeInputViewModel instances for Dagger from an AuthManager and a
 * TransactionsRepository. get() asks each provider for a value at call time and passes both to
 * newInstance, which calls the constructor directly. create only wraps the providers and resolves
 * nothing.
 */
package com.evlera.android.roger_pay.ui.code;

import com.evlera.android.roger_pay.data.repository.AuthManager;
import com.evlera.android.roger_pay.data.repository.TransactionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssociateCodeInputViewModel_Factory implements Factory<AssociateCodeInputViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  public AssociateCodeInputViewModel_Factory(Provider<AuthManager> authManagerProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    this.authManagerProvider = authManagerProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
  }

  @Override
  public AssociateCodeInputViewModel get() {
    // The providers are read in constructor-argument order, auth manager first. Whether each call
    // yields a new or a shared object depends on how those providers are scoped.
    return newInstance(authManagerProvider.get(), transactionsRepositoryProvider.get());
  }

  public static AssociateCodeInputViewModel_Factory create(
      Provider<AuthManager> authManagerProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    return new AssociateCodeInputViewModel_Factory(authManagerProvider, transactionsRepositoryProvider);
  }

  public static AssociateCodeInputViewModel newInstance(AuthManager authManager,
      TransactionsRepository transactionsRepository) {
    return new AssociateCodeInputViewModel(authManager, transactionsRepository);
  }
}
