/*
 * Registers OutboundPaymentInputViewModel for lookup by name: one module binds it into a ViewModel
 * map under its fully qualified class name, the other adds that same name to a key set.
 */
package com.evlera.android.roger_pay.ui.p2p.input.outbound;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OutboundPaymentInputViewModel_HiltModules {
  private OutboundPaymentInputViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evlera.android.roger_pay.ui.p2p.input.outbound.OutboundPaymentInputViewModel")
    public abstract ViewModel binds(OutboundPaymentInputViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evlera.android.roger_pay.ui.p2p.input.outbound.OutboundPaymentInputViewModel";
    }
  }
}
