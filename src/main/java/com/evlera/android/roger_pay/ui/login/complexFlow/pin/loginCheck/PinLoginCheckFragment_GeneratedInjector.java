/*
 * Declares the method that injects the members of a PinLoginCheckFragment.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.loginCheck;

public interface PinLoginCheckFragment_GeneratedInjector {
  void injectPinLoginCheckFragment(PinLoginCheckFragment pinLoginCheckFragment);
}
