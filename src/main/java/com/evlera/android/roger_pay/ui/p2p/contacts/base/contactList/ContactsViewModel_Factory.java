/*
 * Builds ContactsViewModel instances for Dagger from providers of ContactsProvider and
 * UserRepository. Each get call draws one value from each provider and passes both to the
 * constructor through newInstance. The create method wraps the providers it is given, and
 * newInstance accepts ready values directly.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.base.contactList;

import com.evlera.android.roger_pay.data.ContactsProvider;
import com.evlera.android.roger_pay.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<ContactsProvider> contactsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ContactsViewModel_Factory(Provider<ContactsProvider> contactsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.contactsProvider = contactsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ContactsViewModel get() {
    // Each call returns a new view model. Whether the two dependencies are shared depends on how
    // the providers themselves are scoped.
    return newInstance(contactsProvider.get(), userRepositoryProvider.get());
  }

  public static ContactsViewModel_Factory create(
      Provider<ContactsProvider> contactsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ContactsViewModel_Factory(contactsProvider, userRepositoryProvider);
  }

  public static ContactsViewModel newInstance(ContactsProvider contactsProvider,
      UserRepository userRepository) {
    return new ContactsViewModel(contactsProvider, userRepository);
  }
}
