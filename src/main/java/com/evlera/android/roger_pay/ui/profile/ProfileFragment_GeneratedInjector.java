/*
 * Declares the component method that fills a ProfileFragment's injected dependencies.
 */
package com.evlera.android.roger_pay.ui.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
