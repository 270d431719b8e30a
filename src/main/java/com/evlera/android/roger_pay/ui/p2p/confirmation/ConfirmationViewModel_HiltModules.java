/*
 * Registers ConfirmationViewModel with Hilt through two Dagger modules. BindsModule maps the fully
 * qualified class name to the view model in a ViewModel multibinding map, and KeyModule adds that
 * same name to a string set.
 */
package com.evlera.android.roger_pay.ui.p2p.confirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConfirmationViewModel_HiltModules {
  private ConfirmationViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.evlera.android.roger_pay.ui.p2p.confirmation.ConfirmationViewModel")
    public abstract ViewModel binds(ConfirmationViewModel vm);
  }

  /**
   * It holds only a static method, and the private constructor keeps it from being instantiated.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evlera.android.roger_pay.ui.p2p.confirmation.ConfirmationViewModel";
    }
  }
}
