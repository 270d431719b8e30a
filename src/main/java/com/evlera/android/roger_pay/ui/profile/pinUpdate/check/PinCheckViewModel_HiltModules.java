/*
 * Registers PinCheckViewModel for Hilt's view model lookup. BindsModule binds the injected
 * instance into a ViewModel map keyed by its fully qualified class name. KeyModule contributes the
 * same name to a string set. The two strings must stay equal for the map entry to match its key.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.check;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PinCheckViewModel_HiltModules {
  private PinCheckViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evlera.android.roger_pay.ui.profile.pinUpdate.check.PinCheckViewModel")
    public abstract ViewModel binds(PinCheckViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes this one name to the set of view model keys; it is static, so Dagger needs no
     * module instance.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.evlera.android.roger_pay.ui.profile.pinUpdate.check.PinCheckViewModel";
    }
  }
}
