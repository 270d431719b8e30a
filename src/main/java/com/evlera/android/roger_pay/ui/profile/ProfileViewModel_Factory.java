/*
 * Creates ProfileViewModel objects for Dagger: each get call pulls a value from the stored
 * UserRepository provider and from the AuthManager provider and passes them, repository first, to
 * the view model's constructor.
 */
package com.evlera.android.roger_pay.ui.profile;

import com.evlera.android.roger_pay.data.repository.AuthManager;
import com.evlera.android.roger_pay.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Queried on every get call; the factory itself caches nothing.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  public ProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthManager> authManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(userRepositoryProvider.get(), authManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; each call returns a new factory.
   */
  public static ProfileViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthManager> authManagerProvider) {
    return new ProfileViewModel_Factory(userRepositoryProvider, authManagerProvider);
  }

  /**
   * Static route that takes both dependencies directly, skipping the providers.
   */
  public static ProfileViewModel newInstance(UserRepository userRepository,
      AuthManager authManager) {
    return new ProfileViewModel(userRepository, authManager);
  }
}
