/*
 * Declares the method that injects the members of a PinCheckFragment.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.check;

public interface PinCheckFragment_GeneratedInjector {
  void injectPinCheckFragment(PinCheckFragment pinCheckFragment);
}
