/*
 * Builds PinCheckViewModel instances for Dagger. The factory keeps a provider of AuthManager, and
 * get asks it for an AuthManager each time and hands it to newInstance, which calls the
 * constructor.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.check;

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
    return newInstance(authManagerProvider.get());
  }

  public static PinCheckViewModel_Factory create(Provider<AuthManager> authManagerProvider) {
    return new PinCheckViewModel_Factory(authManagerProvider);
  }

  /**
   * Static, so a caller that already holds an AuthManager can build the view model without any
   * provider.
   */
  public static PinCheckViewModel newInstance(AuthManager authManager) {
    return new PinCheckViewModel(authManager);
  }
}
