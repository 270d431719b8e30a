/*
 * Declares the method Hilt calls to inject TransactionListFragment's dependencies.
 */
package com.evlera.android.roger_pay.ui.transactions;

public interface TransactionListFragment_GeneratedInjector {
  void injectTransactionListFragment(TransactionListFragment transactionListFragment);
}
