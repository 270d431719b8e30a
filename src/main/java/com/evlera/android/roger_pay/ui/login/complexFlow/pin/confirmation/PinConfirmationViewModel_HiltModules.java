/*
 * Registers PinConfirmationViewModel with Hilt through two modules: one binds the view model into
 * a String-keyed ViewModel map, the other contributes the same key string to a set of strings.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PinConfirmationViewModel_HiltModules {
  private PinConfirmationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the view model's fully qualified class name; it must stay equal to the string
     * in KeyModule.provide() if the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation.PinConfirmationViewModel")
    public abstract ViewModel binds(PinConfirmationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation.PinConfirmationViewModel";
    }
  }
}
