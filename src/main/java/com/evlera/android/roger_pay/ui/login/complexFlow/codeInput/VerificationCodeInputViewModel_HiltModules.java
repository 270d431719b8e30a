/*
 * Registers VerificationCodeInputViewModel with Hilt's ViewModel lookup under its fully qualified
 * class name. KeyModule puts the name into a string set, and BindsModule maps the same name to the
 * view model instance.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.codeInput;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerificationCodeInputViewModel_HiltModules {
  private VerificationCodeInputViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds, since both entries are keyed by
      // this name.
      return "com.evlera.android.roger_pay.ui.login.complexFlow.codeInput.VerificationCodeInputViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evlera.android.roger_pay.ui.login.complexFlow.codeInput.VerificationCodeInputViewModel")
    public abstract ViewModel binds(VerificationCodeInputViewModel vm);
  }
}
