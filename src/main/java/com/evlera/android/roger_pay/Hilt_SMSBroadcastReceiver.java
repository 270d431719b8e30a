/*
 * Receiver base that injects the receiver's fields from the application's component on the first
 * onReceive. A subclass must call super.onReceive before it uses them.
 */
package com.evlera.android.roger_pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SMSBroadcastReceiver: gives it injection from the application component.
 */
public abstract class Hilt_SMSBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    // Double-checked under the lock, so concurrent broadcasts inject once.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((SMSBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectSMSBroadcastReceiver(UnsafeCasts.<SMSBroadcastReceiver>unsafeCast(this));
          // The flag is set only after injection succeeds, so a failed injection is tried again on
          // the next broadcast.
          injected = true;
        }
      }
    }
  }
}
