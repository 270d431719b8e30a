/*
 * Registers InboundPaymentInputViewModel with Hilt. BindsModule adds the view model to a map of
 * ViewModel bindings keyed by its fully qualified class name. KeyModule adds that same name to a
 * set of strings. Both literals equal the class's qualified name and must be changed together if
 * the class moves.
 */
package com.evlera.android.roger_pay.ui.p2p.input.inbound;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InboundPaymentInputViewModel_HiltModules {
  private InboundPaymentInputViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evlera.android.roger_pay.ui.p2p.input.inbound.InboundPaymentInputViewModel")
    public abstract ViewModel binds(InboundPaymentInputViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evlera.android.roger_pay.ui.p2p.input.inbound.InboundPaymentInputViewModel";
    }
  }
}
