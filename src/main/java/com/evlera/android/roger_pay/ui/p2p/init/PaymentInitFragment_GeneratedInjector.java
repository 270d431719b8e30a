/*
 * Declares one method a Dagger component implements to inject dependencies into
 * PaymentInitFragment.
 */
package com.evlera.android.roger_pay.ui.p2p.init;

public interface PaymentInitFragment_GeneratedInjector {
  void injectPaymentInitFragment(PaymentInitFragment paymentInitFragment);
}
