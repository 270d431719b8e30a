/*
 * Creates QrPaymentInputViewModel objects for Dagger from two stored providers; each get call
 * takes a fresh value from the UserRepository provider and the TransactionsRepository provider and
 * passes them to the constructor in that order.
 */
package com.evlera.android.roger_pay.ui.p2p.input.qr;

import com.evlera.android.roger_pay.data.repository.TransactionsRepository;
import com.evlera.android.roger_pay.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrPaymentInputViewModel_Factory implements Factory<QrPaymentInputViewModel> {
  /**
   * Read anew on every get call; nothing is cached in the factory.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  public QrPaymentInputViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
  }

  @Override
  public QrPaymentInputViewModel get() {
    return newInstance(userRepositoryProvider.get(), transactionsRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor; each call yields a separate factory.
   */
  public static QrPaymentInputViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    return new QrPaymentInputViewModel_Factory(userRepositoryProvider, transactionsRepositoryProvider);
  }

  /**
   * Static route for callers already holding both repositories, with no providers involved.
   */
  public static QrPaymentInputViewModel newInstance(UserRepository userRepository,
      TransactionsRepository transactionsRepository) {
    return new QrPaymentInputViewModel(userRepository, transactionsRepository);
  }
}
