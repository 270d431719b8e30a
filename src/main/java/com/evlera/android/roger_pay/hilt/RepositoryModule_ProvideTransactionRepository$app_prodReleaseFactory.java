/*
 * Exposes TransactionsRepositoryImpl as the TransactionsRepository type by passing the provided
 * implementation to RepositoryModule.INSTANCE. One null-checked static method serves both get()
 * and direct callers that already hold an implementation.
 */
package com.evlera.android.roger_pay.hilt;

import com.evlera.android.roger_pay.data.repository.TransactionsRepository;
import com.evlera.android.roger_pay.data.repository.TransactionsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTransactionRepository$app_prodReleaseFactory implements Factory<TransactionsRepository> {
  private final Provider<TransactionsRepositoryImpl> implProvider;

  public RepositoryModule_ProvideTransactionRepository$app_prodReleaseFactory(Provider<TransactionsRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public TransactionsRepository get() {
    // Fetches a value from implProvider on every call; this class stores nothing between calls.
    return provideTransactionRepository$app_prodRelease(implProvider.get());
  }

  public static RepositoryModule_ProvideTransactionRepository$app_prodReleaseFactory create(Provider<TransactionsRepositoryImpl> implProvider) {
    return new RepositoryModule_ProvideTransactionRepository$app_prodReleaseFactory(implProvider);
  }

  public static TransactionsRepository provideTransactionRepository$app_prodRelease(TransactionsRepositoryImpl impl) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTransactionRepository$app_prodRelease(impl));
  }
}
