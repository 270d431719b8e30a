/*
 * Declares one method a Dagger component implements to inject dependencies into
 * ManualContactInputFragment.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.base.manual;

public interface ManualContactInputFragment_GeneratedInjector {
  void injectManualContactInputFragment(ManualContactInputFragment manualContactInputFragment);
}
