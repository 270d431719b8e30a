/*
 * Declares the method that injects dependencies into a PrimaryInputFragment.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput;

public interface PrimaryInputFragment_GeneratedInjector {
  void injectPrimaryInputFragment(PrimaryInputFragment primaryInputFragment);
}
