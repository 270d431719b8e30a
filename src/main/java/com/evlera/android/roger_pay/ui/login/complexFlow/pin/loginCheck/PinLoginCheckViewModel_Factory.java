/*
 * Builds PinLoginCheckViewModel objects for Dagger, keeping an AuthManager provider and resolving
 * it only when get() is called, not at construction.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.loginCheck;

import com.evlera.android.roger_pay.data.repository.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinLoginCheckViewModel_Factory implements Factory<PinLoginCheckViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  public PinLoginCheckViewModel_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public PinLoginCheckViewModel get() {
    // Asks the provider for an AuthManager on every call and hands it to newInstance, so each
    // get() returns a new PinLoginCheckViewModel.
    return newInstance(authManagerProvider.get());
  }

  public static PinLoginCheckViewModel_Factory create(Provider<AuthManager> authManagerProvider) {
    return new PinLoginCheckViewModel_Factory(authManagerProvider);
  }

  public static PinLoginCheckViewModel newInstance(AuthManager authManager) {
    return new PinLoginCheckViewModel(authManager);
  }
}
