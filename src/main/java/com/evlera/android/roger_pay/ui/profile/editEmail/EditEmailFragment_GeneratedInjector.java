/*
 * Declares the one method that takes an EditEmailFragment and injects its dependencies.
 */
package com.evlera.android.roger_pay.ui.profile.editEmail;

public interface EditEmailFragment_GeneratedInjector {
  void injectEditEmailFragment(EditEmailFragment editEmailFragment);
}
