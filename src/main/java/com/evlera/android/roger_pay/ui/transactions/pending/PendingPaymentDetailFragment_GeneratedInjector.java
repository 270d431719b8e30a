/*
 * Declares the method Hilt calls to inject PendingPaymentDetailFragment's dependencies.
 */
package com.evlera.android.roger_pay.ui.transactions.pending;

public interface PendingPaymentDetailFragment_GeneratedInjector {
  void injectPendingPaymentDetailFragment(PendingPaymentDetailFragment pendingPaymentDetailFragment);
}
