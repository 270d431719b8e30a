/*
 * Supplies the DeleteAccountViewModel key string from KeyModule.provide to Dagger through a
 * factory that keeps no state. create returns one shared instance, which the JVM builds the first
 * time the holder class is touched. provide rejects a null result through
 * checkNotNullFromProvides.
 */
package com.evlera.android.roger_pay.ui.profile.deleteAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeleteAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
