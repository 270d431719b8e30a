/*
 * Builds PinCreationViewModel objects for Dagger, keeping an AuthManager provider and resolving it
 * only when get() is called, not at construction.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.creation;

import com.evlera.android.roger_pay.data.repository.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinCreationViewModel_Factory implements Factory<PinCreationViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  public PinCreationViewModel_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public PinCreationViewModel get() {
    // Asks the provider for an AuthManager on every call and hands it to newInstance, so each
    // get() returns a new PinCreationViewModel.
    return newInstance(authManagerProvider.get());
  }

  public static PinCreationViewModel_Factory create(Provider<AuthManager> authManagerProvider) {
    return new PinCreationViewModel_Factory(authManagerProvider);
  }

  public static PinCreationViewModel newInstance(AuthManager authManager) {
    return new PinCreationViewModel(authManager);
  }
}
