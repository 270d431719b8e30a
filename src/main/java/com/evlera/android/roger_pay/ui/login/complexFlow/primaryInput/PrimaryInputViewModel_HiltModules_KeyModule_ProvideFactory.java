/*
 * Supplies the KeyModule class-name string to Dagger as a Factory. Both get and provide call
 * KeyModule.provide and reject a null result through Preconditions.checkNotNullFromProvides. The
 * factory holds no state, so create hands out one shared instance built when InstanceHolder is
 * first used.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimaryInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PrimaryInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PrimaryInputViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PrimaryInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrimaryInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
