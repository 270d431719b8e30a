/*
 * Builds DeleteAccountViewModel instances for Dagger. Each factory holds a provider of
 * AuthManager, and each get call asks that provider for an AuthManager and passes it to the
 * constructor through newInstance.
 */
package com.evlera.android.roger_pay.ui.profile.deleteAccount;

import com.evlera.android.roger_pay.data.repository.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  public DeleteAccountViewModel_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // The provider is asked again on every call, so whether view models share one AuthManager
    // depends on how AuthManager is scoped.
    return newInstance(authManagerProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(Provider<AuthManager> authManagerProvider) {
    return new DeleteAccountViewModel_Factory(authManagerProvider);
  }

  public static DeleteAccountViewModel newInstance(AuthManager authManager) {
    return new DeleteAccountViewModel(authManager);
  }
}
