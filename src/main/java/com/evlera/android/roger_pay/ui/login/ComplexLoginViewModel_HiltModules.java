/*
 * Registers ComplexLoginViewModel with Hilt's ViewModel lookup. KeyModule contributes its fully
 * qualified class name to a string set, and BindsModule puts the view model into a map under that
 * same name.
 */
package com.evlera.android.roger_pay.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ComplexLoginViewModel_HiltModules {
  private ComplexLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evlera.android.roger_pay.ui.login.ComplexLoginViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is the ComplexLoginViewModel itself, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.evlera.android.roger_pay.ui.login.ComplexLoginViewModel")
    public abstract ViewModel binds(ComplexLoginViewModel vm);
  }
}
