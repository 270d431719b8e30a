/*
 * Builds PinCreationViewModel instances for Dagger. The factory keeps a provider of AuthManager,
 * and get asks it for an AuthManager each time and passes it to the constructor through
 * newInstance.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.creation;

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
    return newInstance(authManagerProvider.get());
  }

  public static PinCreationViewModel_Factory create(Provider<AuthManager> authManagerProvider) {
    return new PinCreationViewModel_Factory(authManagerProvider);
  }

  /**
   * Static, so a caller that already holds an AuthManager can construct the view model without a
   * provider.
   */
  public static PinCreationViewModel newInstance(AuthManager authManager) {
    return new PinCreationViewModel(authManager);
  }
}
