/*
 * Declares the one method that takes a PinConfirmationFragment and injects its dependencies.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation;

public interface PinConfirmationFragment_GeneratedInjector {
  void injectPinConfirmationFragment(PinConfirmationFragment pinConfirmationFragment);
}
