/*
 * Declares one method a Dagger component implements to inject dependencies into
 * InboundPaymentInputFragment objects.
 */
package com.evlera.android.roger_pay.ui.p2p.input.inbound;

public interface InboundPaymentInputFragment_GeneratedInjector {
  void injectInboundPaymentInputFragment(
      InboundPaymentInputFragment inboundPaymentInputFragment);
}
