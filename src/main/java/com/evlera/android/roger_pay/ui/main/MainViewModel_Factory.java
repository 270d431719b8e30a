/*
 * Builds MainViewModel instances for Dagger from three providers: AuthManager, UserRepository and
 * PersistenceInterface. Each get call asks every provider for a value and hands the three values,
 * in that order, to the view model constructor through newInstance. The static create method only
 * wraps the providers it is given. newInstance skips providers and takes ready values, so a caller
 * that already holds the dependencies can build the view model directly.
 */
package com.evlera.android.roger_pay.ui.main;

import com.evlera.android.roger_pay.data.repository.AuthManager;
import com.evlera.android.roger_pay.data.repository.UserRepository;
import com.evlera.android.roger_pay.data.repository.preferences.PersistenceInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PersistenceInterface> persistenceInterfaceProvider;

  public MainViewModel_Factory(Provider<AuthManager> authManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PersistenceInterface> persistenceInterfaceProvider) {
    this.authManagerProvider = authManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.persistenceInterfaceProvider = persistenceInterfaceProvider;
  }

  @Override
  public MainViewModel get() {
    // Every call constructs a new MainViewModel and caches nothing. Whether the three dependencies
    // are shared between view models depends on how each provider is scoped.
    return newInstance(authManagerProvider.get(), userRepositoryProvider.get(), persistenceInterfaceProvider.get());
  }

  public static MainViewModel_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PersistenceInterface> persistenceInterfaceProvider) {
    return new MainViewModel_Factory(authManagerProvider, userRepositoryProvider, persistenceInterfaceProvider);
  }

  public static MainViewModel newInstance(AuthManager authManager,
      UserRepository userRepository, PersistenceInterface persistenceInterface) {
    return new MainViewModel(authManager, userRepository, persistenceInterface);
  }
}
