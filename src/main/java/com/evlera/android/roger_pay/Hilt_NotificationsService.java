/*
 * Service base that creates its ServiceComponentManager on first request and injects the service's
 * fields in onCreate, before FirebaseMessagingService's own onCreate runs. The manager is created
 * under a lock with double checking, so concurrent first callers get the same instance.
 */
package com.evlera.android.roger_pay;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of NotificationsService: gives it the service component.
 */
public abstract class Hilt_NotificationsService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the unlocked first check see a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check stops a second
    // thread from replacing it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag keeps injection to once per service instance.
    if (!injected) {
      injected = true;
      ((NotificationsService_GeneratedInjector) this.generatedComponent()).injectNotificationsService(UnsafeCasts.<NotificationsService>unsafeCast(this));
    }
  }
}
