/*
 * Declares the method Hilt calls to inject TransactionStatusCheckFragment's dependencies.
 */
package com.evlera.android.roger_pay.ui.transactions.status;

public interface TransactionStatusCheckFragment_GeneratedInjector {
  void injectTransactionStatusCheckFragment(
      TransactionStatusCheckFragment transactionStatusCheckFragment);
}
