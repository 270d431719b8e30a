/*
 * Builds PrimaryInputViewModel instances for Dagger. It holds providers for PhonePrefixes and
 * AuthManager, and on each get call it pulls one value from each and passes them to the view
 * model's constructor through newInstance. The static create method only wraps the providers it is
 * given, while newInstance skips providers entirely and builds the view model from ready values.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput;

import com.evlera.android.roger_pay.data.PhonePrefixes;
import com.evlera.android.roger_pay.data.repository.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrimaryInputViewModel_Factory implements Factory<PrimaryInputViewModel> {
  private final Provider<PhonePrefixes> phonePrefixesProvider;

  private final Provider<AuthManager> authManagerProvider;

  public PrimaryInputViewModel_Factory(Provider<PhonePrefixes> phonePrefixesProvider,
      Provider<AuthManager> authManagerProvider) {
    this.phonePrefixesProvider = phonePrefixesProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public PrimaryInputViewModel get() {
    // Each call returns a new view model, and nothing here caches it.
    return newInstance(phonePrefixesProvider.get(), authManagerProvider.get());
  }

  public static PrimaryInputViewModel_Factory create(
      Provider<PhonePrefixes> phonePrefixesProvider, Provider<AuthManager> authManagerProvider) {
    return new PrimaryInputViewModel_Factory(phonePrefixesProvider, authManagerProvider);
  }

  public static PrimaryInputViewModel newInstance(PhonePrefixes phonePrefixes,
      AuthManager authManager) {
    return new PrimaryInputViewModel(phonePrefixes, authManager);
  }
}
