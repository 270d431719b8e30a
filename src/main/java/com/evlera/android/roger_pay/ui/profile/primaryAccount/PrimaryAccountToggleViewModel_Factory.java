/*
 * Builds PrimaryAccountToggleViewModel instances for Dagger. The constructor stores a
 * UserRepository provider, and each get() call pulls a repository from it and passes it to
 * newInstance, which constructs the view model.
 */
package com.evlera.android.roger_pay.ui.profile.primaryAccount;

import com.evlera.android.roger_pay.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrimaryAccountToggleViewModel_Factory implements Factory<PrimaryAccountToggleViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public PrimaryAccountToggleViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PrimaryAccountToggleViewModel get() {
    // The provider is resolved on every call, and each call constructs a new view model.
    return newInstance(userRepositoryProvider.get());
  }

  public static PrimaryAccountToggleViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new PrimaryAccountToggleViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the view model without a
   * factory.
   */
  public static PrimaryAccountToggleViewModel newInstance(UserRepository userRepository) {
    return new PrimaryAccountToggleViewModel(userRepository);
  }
}
