/*
 * Declares the method that injects the members of a PinConfirmationFragment.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation;

public interface PinConfirmationFragment_GeneratedInjector {
  void injectPinConfirmationFragment(PinConfirmationFragment pinConfirmationFragment);
}
