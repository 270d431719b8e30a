/*
 * Declares the one method that takes a DeleteAccountDialog and injects its dependencies.
 */
package com.evlera.android.roger_pay.ui.profile.deleteAccount;

public interface DeleteAccountDialog_GeneratedInjector {
  void injectDeleteAccountDialog(DeleteAccountDialog deleteAccountDialog);
}
