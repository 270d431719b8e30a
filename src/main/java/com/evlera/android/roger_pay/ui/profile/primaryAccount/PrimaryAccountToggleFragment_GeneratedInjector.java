/*
 * Declares the method Hilt calls to inject PrimaryAccountToggleFragment's dependencies.
 */
package com.evlera.android.roger_pay.ui.profile.primaryAccount;

public interface PrimaryAccountToggleFragment_GeneratedInjector {
  void injectPrimaryAccountToggleFragment(PrimaryAccountToggleFragment primaryAccountToggleFragment);
}
