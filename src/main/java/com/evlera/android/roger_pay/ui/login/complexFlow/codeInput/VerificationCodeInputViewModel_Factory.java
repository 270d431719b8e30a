/*
 * Builds VerificationCodeInputViewModel instances for Dagger from an AuthManager. get() pulls the
 * AuthManager from its provider on each call and hands it to newInstance, which invokes the
 * constructor. newInstance can also be called directly with an AuthManager already in hand.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.codeInput;

import com.evlera.android.roger_pay.data.repository.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationCodeInputViewModel_Factory implements Factory<VerificationCodeInputViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  public VerificationCodeInputViewModel_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public VerificationCodeInputViewModel get() {
    return newInstance(authManagerProvider.get());
  }

  public static VerificationCodeInputViewModel_Factory create(
      Provider<AuthManager> authManagerProvider) {
    return new VerificationCodeInputViewModel_Factory(authManagerProvider);
  }

  public static VerificationCodeInputViewModel newInstance(AuthManager authManager) {
    return new VerificationCodeInputViewModel(authManager);
  }
}
