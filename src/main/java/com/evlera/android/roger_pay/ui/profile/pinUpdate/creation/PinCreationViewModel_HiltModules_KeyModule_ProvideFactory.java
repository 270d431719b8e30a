/*
 * Provides the PinCreationViewModel key string from KeyModule.provide to Dagger through a factory
 * with no fields. create returns one shared instance, which the JVM builds the first time the
 * holder class is touched. provide rejects a null value through checkNotNullFromProvides before
 * returning it.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.creation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinCreationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PinCreationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PinCreationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PinCreationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinCreationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
