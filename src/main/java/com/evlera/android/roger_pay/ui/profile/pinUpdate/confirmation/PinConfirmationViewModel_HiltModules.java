/*
 * Registers PinConfirmationViewModel for Hilt's view model lookup. BindsModule maps the injected
 * instance to the ViewModel type under its fully qualified class name. KeyModule adds that same
 * name to a set of keys. The two strings are identical, so the map entry and its key agree.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PinConfirmationViewModel_HiltModules {
  private PinConfirmationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This binding creates nothing itself; it exposes the injectable PinConfirmationViewModel as a
     * ViewModel entry in the multibound map.
     */
    @Binds
    @IntoMap
    @StringKey("com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation.PinConfirmationViewModel")
    public abstract ViewModel binds(PinConfirmationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation.PinConfirmationViewModel";
    }
  }
}
