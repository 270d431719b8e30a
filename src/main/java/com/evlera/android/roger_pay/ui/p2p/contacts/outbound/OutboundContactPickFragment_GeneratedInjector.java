/*
 * Declares one method a Dagger component implements to inject dependencies into
 * OutboundContactPickFragment.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.outbound;

public interface OutboundContactPickFragment_GeneratedInjector {
  void injectOutboundContactPickFragment(OutboundContactPickFragment outboundContactPickFragment);
}
