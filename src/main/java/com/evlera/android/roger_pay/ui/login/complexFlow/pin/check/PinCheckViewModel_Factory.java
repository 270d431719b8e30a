/*
 * Builds PinCheckViewModel objects for Dagger, keeping an AuthManager provider and resolving it
 * only when a view model is requested.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.check;

import com.evlera.android.roger_pay.data.repository.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinCheckViewModel_Factory implements Factory<PinCheckViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  public PinCheckViewModel_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public PinCheckViewModel get() {
    // Asks the provider for an AuthManager on every call and passes it to newInstance, so each
    // get() returns a new view model.
    return newInstance(authManagerProvider.get());
  }

  public static PinCheckViewModel_Factory create(Provider<AuthManager> authManagerProvider) {
    return new PinCheckViewModel_Factory(authManagerProvider);
  }

  public static PinCheckViewModel newInstance(AuthManager authManager) {
    return new PinCheckViewModel(authManager);
  }
}
