/*
 * Registers PrimaryInputViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule adds the view model to a ViewModel map keyed by its fully qualified class name, and
 * KeyModule adds that same name to a set of strings.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PrimaryInputViewModel_HiltModules {
  private PrimaryInputViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    /**
     * This key string is the same text KeyModule returns, so the map entry and the set entry name
     * the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput.PrimaryInputViewModel")
    public abstract ViewModel binds(PrimaryInputViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput.PrimaryInputViewModel";
    }
  }
}
