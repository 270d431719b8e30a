/*
 * Declares the component method that fills an OutboundPaymentInputFragment's injected
 * dependencies.
 */
package com.evlera.android.roger_pay.ui.p2p.input.outbound;

public interface OutboundPaymentInputFragment_GeneratedInjector {
  void injectOutboundPaymentInputFragment(OutboundPaymentInputFragment outboundPaymentInputFragment);
}
