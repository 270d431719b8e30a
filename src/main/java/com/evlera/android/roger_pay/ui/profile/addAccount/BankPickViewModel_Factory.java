/*
 * Creates BankPickViewModel objects for Dagger: every get call asks the stored UserRepository
 * provider for a repository and passes it to the view model's constructor.
 */
package com.evlera.android.roger_pay.ui.profile.addAccount;

import com.evlera.android.roger_pay.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankPickViewModel_Factory implements Factory<BankPickViewModel> {
  /**
   * Read on each get call; no repository is cached here.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public BankPickViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BankPickViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static BankPickViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new BankPickViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Static route for a caller that already has a repository, skipping the provider.
   */
  public static BankPickViewModel newInstance(UserRepository userRepository) {
    return new BankPickViewModel(userRepository);
  }
}
