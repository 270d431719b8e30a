/*
 * Declares the one method that takes a PinCheckFragment and injects its dependencies.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.check;

public interface PinCheckFragment_GeneratedInjector {
  void injectPinCheckFragment(PinCheckFragment pinCheckFragment);
}
