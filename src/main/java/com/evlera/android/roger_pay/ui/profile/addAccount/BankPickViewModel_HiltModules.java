/*
 * Registers BankPickViewModel for lookup by name: one module binds it into a ViewModel map keyed
 * by its fully qualified class name, the other adds that name to a key set.
 */
package com.evlera.android.roger_pay.ui.profile.addAccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BankPickViewModel_HiltModules {
  private BankPickViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evlera.android.roger_pay.ui.profile.addAccount.BankPickViewModel")
    public abstract ViewModel binds(BankPickViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evlera.android.roger_pay.ui.profile.addAccount.BankPickViewModel";
    }
  }
}
