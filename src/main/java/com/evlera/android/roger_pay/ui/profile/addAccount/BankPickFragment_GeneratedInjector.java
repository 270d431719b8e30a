/*
 * Declares the component method that fills a BankPickFragment's injected dependencies.
 */
package com.evlera.android.roger_pay.ui.profile.addAccount;

public interface BankPickFragment_GeneratedInjector {
  void injectBankPickFragment(BankPickFragment bankPickFragment);
}
