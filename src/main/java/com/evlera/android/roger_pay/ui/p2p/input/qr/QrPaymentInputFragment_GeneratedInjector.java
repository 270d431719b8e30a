/*
 * Declares the component method that fills a QrPaymentInputFragment's injected dependencies.
 */
package com.evlera.android.roger_pay.ui.p2p.input.qr;

public interface QrPaymentInputFragment_GeneratedInjector {
  void injectQrPaymentInputFragment(QrPaymentInputFragment qrPaymentInputFragment);
}
