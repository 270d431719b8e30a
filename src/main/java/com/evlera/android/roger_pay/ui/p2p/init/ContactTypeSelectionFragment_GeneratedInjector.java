/*
 * Declares one method a Dagger component implements to inject dependencies into
 * ContactTypeSelectionFragment.
 */
package com.evlera.android.roger_pay.ui.p2p.init;

public interface ContactTypeSelectionFragment_GeneratedInjector {
  void injectContactTypeSelectionFragment(
      ContactTypeSelectionFragment contactTypeSelectionFragment);
}
