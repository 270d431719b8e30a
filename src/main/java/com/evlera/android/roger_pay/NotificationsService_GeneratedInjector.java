/*
 * Declares the inject method that ServiceC implements for NotificationsService.
 */
package com.evlera.android.roger_pay;

public interface NotificationsService_GeneratedInjector {
  void injectNotificationsService(NotificationsService notificationsService);
}
