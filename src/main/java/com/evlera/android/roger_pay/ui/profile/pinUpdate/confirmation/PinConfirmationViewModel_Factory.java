/*
 * Builds PinConfirmationViewModel instances for Dagger. The factory stores a provider of
 * AuthManager, and on each get it pulls an AuthManager from that provider and passes it to the
 * constructor through newInstance.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation;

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
    // The provider is asked once per call, so every view model gets whatever AuthManager that
    // provider returns at that moment.
    return newInstance(authManagerProvider.get());
  }

  public static PinConfirmationViewModel_Factory create(Provider<AuthManager> authManagerProvider) {
    return new PinConfirmationViewModel_Factory(authManagerProvider);
  }

  public static PinConfirmationViewModel newInstance(AuthManager authManager) {
    return new PinConfirmationViewModel(authManager);
  }
}
