/*
 * Builds PinConfirmationViewModel objects for Dagger, keeping an AuthManager provider and
 * resolving it only when get() is called, not when the factory is created.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation;

import com.evlera.android.roger_pay.data.repository.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinConfirmationViewModel_Factory implements Factory<PinConfirmationViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  public PinConfirmationViewModel_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public PinConfirmationViewModel get() {
    // Asks the provider for an AuthManager on every call and hands it to newInstance, so each
    // get() returns a new PinConfirmationViewModel.
    return newInstance(authManagerProvider.get());
  }

  public static PinConfirmationViewModel_Factory create(Provider<AuthManager> authManagerProvider) {
    return new PinConfirmationViewModel_Factory(authManagerProvider);
  }

  public static PinConfirmationViewModel newInstance(AuthManager authManager) {
    return new PinConfirmationViewModel(authManager);
  }
}
