/*
 * Registers PrimaryAccountToggleViewModel with Dagger multibindings so that Hilt can find it by
 * name. KeyModule adds the class name to a string set, and BindsModule puts the view model into a
 * ViewModel map under that name.
 */
package com.evlera.android.roger_pay.ui.profile.primaryAccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PrimaryAccountToggleViewModel_HiltModules {
  private PrimaryAccountToggleViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evlera.android.roger_pay.ui.profile.primaryAccount.PrimaryAccountToggleViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evlera.android.roger_pay.ui.profile.primaryAccount.PrimaryAccountToggleViewModel")
    public abstract ViewModel binds(PrimaryAccountToggleViewModel vm);
  }
}
