/*
 * Fills SMSBroadcastReceiver's authManager field from a stored provider. injectMembers reads the
 * provider on every call and passes the value to the static setter.
 */
package com.evlera.android.roger_pay;

import com.evlera.android.roger_pay.data.repository.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SMSBroadcastReceiver_MembersInjector implements MembersInjector<SMSBroadcastReceiver> {
  private final Provider<AuthManager> authManagerProvider;

  public SMSBroadcastReceiver_MembersInjector(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<SMSBroadcastReceiver> create(
      Provider<AuthManager> authManagerProvider) {
    return new SMSBroadcastReceiver_MembersInjector(authManagerProvider);
  }

  @Override
  public void injectMembers(SMSBroadcastReceiver instance) {
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static void injectAuthManager(SMSBroadcastReceiver instance, AuthManager authManager) {
    // Writes the field directly, so authManager must stay accessible from this package.
    instance.authManager = authManager;
  }
}
