/*
 * Produces PaymentInitViewModel objects for Dagger from two stored providers, one for
 * UserRepository and one for AuthManager. Each get() asks both providers for a value and hands the
 * pair to newInstance, which calls the constructor directly. The static create wraps the providers
 * in a new factory, and newInstance serves callers that already hold both dependencies.
 */
package com.evlera.android.roger_pay.ui.p2p.init;

import com.evlera.android.roger_pay.data.repository.AuthManager;
import com.evlera.android.roger_pay.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentInitViewModel_Factory implements Factory<PaymentInitViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  public PaymentInitViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthManager> authManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public PaymentInitViewModel get() {
    // The user repository is fetched before the auth manager, matching the constructor's parameter
    // order. A new view model results from every call.
    return newInstance(userRepositoryProvider.get(), authManagerProvider.get());
  }

  public static PaymentInitViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthManager> authManagerProvider) {
    return new PaymentInitViewModel_Factory(userRepositoryProvider, authManagerProvider);
  }

  public static PaymentInitViewModel newInstance(UserRepository userRepository,
      AuthManager authManager) {
    return new PaymentInitViewModel(userRepository, authManager);
  }
}
