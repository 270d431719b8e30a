/*
 * Declares the inject method that SingletonC implements, so the SMS receiver's fields come from
 * the root component.
 */
package com.evlera.android.roger_pay;

public interface SMSBroadcastReceiver_GeneratedInjector {
  void injectSMSBroadcastReceiver(SMSBroadcastReceiver sMSBroadcastReceiver);
}
