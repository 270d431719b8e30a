/*
 * Produces ManualContactInputViewModel objects for Dagger. The factory holds two providers, one
 * for PhonePrefixes and one for UserRepository. Each get() asks both providers for a value and
 * passes the pair to newInstance, which calls the view model's constructor directly. The static
 * create wraps the providers in a new factory, and newInstance lets a caller that already holds
 * both dependencies skip the providers.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.base.manual;

import com.evlera.android.roger_pay.data.PhonePrefixes;
import com.evlera.android.roger_pay.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualContactInputViewModel_Factory implements Factory<ManualContactInputViewModel> {
  private final Provider<PhonePrefixes> phonePrefixesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ManualContactInputViewModel_Factory(Provider<PhonePrefixes> phonePrefixesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.phonePrefixesProvider = phonePrefixesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ManualContactInputViewModel get() {
    // The providers are queried in constructor-argument order, phone prefixes first. Every call
    // builds a new view model, so any reuse of dependencies depends on what the providers return.
    return newInstance(phonePrefixesProvider.get(), userRepositoryProvider.get());
  }

  public static ManualContactInputViewModel_Factory create(
      Provider<PhonePrefixes> phonePrefixesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ManualContactInputViewModel_Factory(phonePrefixesProvider, userRepositoryProvider);
  }

  /**
   * Does no null checks of its own; the arguments go straight to the constructor.
   */
  public static ManualContactInputViewModel newInstance(PhonePrefixes phonePrefixes,
      UserRepository userRepository) {
    return new ManualContactInputViewModel(phonePrefixes, userRepository);
  }
}
