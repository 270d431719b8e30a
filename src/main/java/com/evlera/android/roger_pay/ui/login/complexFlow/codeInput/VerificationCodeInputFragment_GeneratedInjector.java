/*
 * Declares the one method that injects dependencies into a VerificationCodeInputFragment.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.codeInput;

public interface VerificationCodeInputFragment_GeneratedInjector {
  void injectVerificationCodeInputFragment(
      VerificationCodeInputFragment verificationCodeInputFragment);
}
