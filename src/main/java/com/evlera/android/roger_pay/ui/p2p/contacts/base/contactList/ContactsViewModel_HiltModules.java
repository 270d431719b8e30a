/*
 * Registers ContactsViewModel with Hilt through two Dagger modules. BindsModule contributes the
 * view model to a ViewModel map under its fully qualified class name, while KeyModule contributes
 * that same name to a set of strings.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.base.contactList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContactsViewModel_HiltModules {
  private ContactsViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    /**
     * This key and the string KeyModule returns are identical text.
     */
    @Binds
    @IntoMap
    @StringKey("com.evlera.android.roger_pay.ui.p2p.contacts.base.contactList.ContactsViewModel")
    public abstract ViewModel binds(ContactsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evlera.android.roger_pay.ui.p2p.contacts.base.contactList.ContactsViewModel";
    }
  }
}
