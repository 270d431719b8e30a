/*
 * Declares the method that injects dependencies into a ConfirmationFragment.
 */
package com.evlera.android.roger_pay.ui.p2p.confirmation;

public interface ConfirmationFragment_GeneratedInjector {
  void injectConfirmationFragment(ConfirmationFragment confirmationFragment);
}
