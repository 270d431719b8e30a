/*
 * Registers PinCheckViewModel with Hilt through two modules: one binds the view model into a
 * String-keyed ViewModel map, the other adds the same key string to a set.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.check;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PinCheckViewModel_HiltModules {
  private PinCheckViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the view model's fully qualified class name and must stay equal to the string
     * returned by KeyModule.provide() below.
     */
    @Binds
    @IntoMap
    @StringKey("com.evlera.android.roger_pay.ui.login.complexFlow.pin.check.PinCheckViewModel")
    public abstract ViewModel binds(PinCheckViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evlera.android.roger_pay.ui.login.complexFlow.pin.check.PinCheckViewModel";
    }
  }
}
