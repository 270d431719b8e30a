/*
 * Declares the one method that takes an EditAccountFragment and injects its dependencies.
 */
package com.evlera.android.roger_pay.ui.profile.editAccount;

public interface EditAccountFragment_GeneratedInjector {
  void injectEditAccountFragment(EditAccountFragment editAccountFragment);
}
