/*
 * Registers QrPaymentInputViewModel for lookup by name: one module places it in a ViewModel map
 * keyed by its fully qualified class name, the other puts that name into a key set.
 */
package com.evlera.android.roger_pay.ui.p2p.input.qr;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QrPaymentInputViewModel_HiltModules {
  private QrPaymentInputViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evlera.android.roger_pay.ui.p2p.input.qr.QrPaymentInputViewModel")
    public abstract ViewModel binds(QrPaymentInputViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evlera.android.roger_pay.ui.p2p.input.qr.QrPaymentInputViewModel";
    }
  }
}
