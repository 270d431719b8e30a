/*
 * Fills a NotificationsService's authManager and transactionsRepository fields. The constructor,
 * or create, stores one provider per field; injectMembers fetches a value from each and passes it
 * to a static setter that writes the field directly. Whether those values are shared instances
 * depends on how the component binds them.
 */
package com.evlera.android.roger_pay;

import com.evlera.android.roger_pay.data.repository.AuthManager;
import com.evlera.android.roger_pay.data.repository.TransactionsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsService_MembersInjector implements MembersInjector<NotificationsService> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  public NotificationsService_MembersInjector(Provider<AuthManager> authManagerProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    this.authManagerProvider = authManagerProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
  }

  public static MembersInjector<NotificationsService> create(
      Provider<AuthManager> authManagerProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    return new NotificationsService_MembersInjector(authManagerProvider, transactionsRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationsService instance) {
    // The auth manager is assigned before the repository, and each provider is read on every call,
    // so a second injection may replace the fields with different objects.
    injectAuthManager(instance, authManagerProvider.get());
    injectTransactionsRepository(instance, transactionsRepositoryProvider.get());
  }

  public static void injectAuthManager(NotificationsService instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  /**
   * Like injectAuthManager, writes the field directly and has no null check, so a null argument
   * leaves the field null.
   */
  public static void injectTransactionsRepository(NotificationsService instance,
      TransactionsRepository transactionsRepository) {
    instance.transactionsRepository = transactionsRepository;
  }
}
