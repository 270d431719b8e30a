/*
 * Declares one method a Dagger component implements to inject dependencies into
 * InboundContactPickFragment.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.inbound;

public interface InboundContactPickFragment_GeneratedInjector {
  void injectInboundContactPickFragment(InboundContactPickFragment inboundContactPickFragment);
}
