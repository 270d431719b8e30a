/*
 * Produces InboundPaymentInputViewModel objects for Dagger from a single stored UserRepository
 * provider. Each get() asks the provider for a repository and passes it to newInstance, which
 * calls the constructor directly. The static create wraps a provider in a new factory, and
 * newInstance lets callers that already hold a repository skip the provider.
 */
package com.evlera.android.roger_pay.ui.p2p.input.inbound;

import com.evlera.android.roger_pay.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboundPaymentInputViewModel_Factory implements Factory<InboundPaymentInputViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public InboundPaymentInputViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public InboundPaymentInputViewModel get() {
    // Each call builds a new view model, and the provider is asked again every time.
    return newInstance(userRepositoryProvider.get());
  }

  public static InboundPaymentInputViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new InboundPaymentInputViewModel_Factory(userRepositoryProvider);
  }

  public static InboundPaymentInputViewModel newInstance(UserRepository userRepository) {
    return new InboundPaymentInputViewModel(userRepository);
  }
}
