/*
 * Builds ComplexLoginViewModel instances for Dagger. get() asks the AuthManager provider for a
 * value on each call and passes it to newInstance, which calls the constructor.
 */
package com.evlera.android.roger_pay.ui.login;

import com.evlera.android.roger_pay.data.repository.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplexLoginViewModel_Factory implements Factory<ComplexLoginViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  public ComplexLoginViewModel_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ComplexLoginViewModel get() {
    return newInstance(authManagerProvider.get());
  }

  /**
   * Only stores the provider; no AuthManager is resolved until get is called.
   */
  public static ComplexLoginViewModel_Factory create(Provider<AuthManager> authManagerProvider) {
    return new ComplexLoginViewModel_Factory(authManagerProvider);
  }

  public static ComplexLoginViewModel newInstance(AuthManager authManager) {
    return new ComplexLoginViewModel(authManager);
  }
}
