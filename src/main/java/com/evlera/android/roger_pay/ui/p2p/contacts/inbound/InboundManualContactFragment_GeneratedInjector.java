/*
 * Declares one method a Dagger component implements to inject dependencies into
 * InboundManualContactFragment objects.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.inbound;

public interface InboundManualContactFragment_GeneratedInjector {
  void injectInboundManualContactFragment(InboundManualContactFragment inboundManualContactFragment);
}
