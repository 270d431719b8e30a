/*
 * Declares the one method that injects dependencies into a ComplexLoginActivity.
 */
package com.evlera.android.roger_pay.ui.login;

public interface ComplexLoginActivity_GeneratedInjector {
  void injectComplexLoginActivity(ComplexLoginActivity complexLoginActivity);
}
