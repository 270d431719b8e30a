/*
 * Declares the one method that takes a PinCreationFragment and injects its dependencies.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.creation;

public interface PinCreationFragment_GeneratedInjector {
  void injectPinCreationFragment(PinCreationFragment pinCreationFragment);
}
