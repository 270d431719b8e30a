/*
 * Registers AssociateCodeInputViewModel with Hilt's ViewModel lookup under its fully qualified
 * class name. KeyModule adds that name to a string set, and BindsModule maps the same name to the
 * view model.
 */
package com.evlera.android.roger_pay.ui.code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AssociateCodeInputViewModel_HiltModules {
  private AssociateCodeInputViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evlera.android.roger_pay.ui.code.AssociateCodeInputViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key repeats the string returned by KeyModule.provide; changing one without the other
     * makes the set and the map disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.evlera.android.roger_pay.ui.code.AssociateCodeInputViewModel")
    public abstract ViewModel binds(AssociateCodeInputViewModel vm);
  }
}
