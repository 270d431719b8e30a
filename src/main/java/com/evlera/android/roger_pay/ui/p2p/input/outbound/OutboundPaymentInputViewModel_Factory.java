/*
 * Creates OutboundPaymentInputViewModel objects for Dagger: each get call asks the stored
 * UserRepository provider for a repository and passes it to the view model's constructor.
 */
package com.evlera.android.roger_pay.ui.p2p.input.outbound;

import com.evlera.android.roger_pay.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboundPaymentInputViewModel_Factory implements Factory<OutboundPaymentInputViewModel> {
  /**
   * Queried on each get call; the factory keeps no cached repository of its own.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public OutboundPaymentInputViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OutboundPaymentInputViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static OutboundPaymentInputViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new OutboundPaymentInputViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Static route for callers that already hold a repository, bypassing the provider.
   */
  public static OutboundPaymentInputViewModel newInstance(UserRepository userRepository) {
    return new OutboundPaymentInputViewModel(userRepository);
  }
}
