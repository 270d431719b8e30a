/*
 * Declares the one method that injects dependencies into an AssociateCodeInputFragment.
 */
package com.evlera.android.roger_pay.ui.code;

public interface AssociateCodeInputFragment_GeneratedInjector {
  void injectAssociateCodeInputFragment(AssociateCodeInputFragment associateCodeInputFragment);
}
