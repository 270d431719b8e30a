/*
 * Declares the method that injects the members of a PinCreationFragment.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.creation;

public interface PinCreationFragment_GeneratedInjector {
  void injectPinCreationFragment(PinCreationFragment pinCreationFragment);
}
