/*
 * Registers DeleteAccountViewModel for Hilt's view model lookup. BindsModule puts the injected
 * instance into a ViewModel map under its fully qualified class name. KeyModule adds that same
 * name to a set of keys. The two strings are identical, so the map entry and the key set line up.
 */
package com.evlera.android.roger_pay.ui.profile.deleteAccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeleteAccountViewModel_HiltModules {
  private DeleteAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This binding creates nothing itself; it exposes the injectable DeleteAccountViewModel as a
     * ViewModel entry in the multibound map.
     */
    @Binds
    @IntoMap
    @StringKey("com.evlera.android.roger_pay.ui.profile.deleteAccount.DeleteAccountViewModel")
    public abstract ViewModel binds(DeleteAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evlera.android.roger_pay.ui.profile.deleteAccount.DeleteAccountViewModel";
    }
  }
}
