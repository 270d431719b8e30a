/*
 * Exposes UserRepositoryImpl as the UserRepository type. get() takes an implementation from its
 * Provider and hands it to RepositoryModule.INSTANCE, and the static method rejects a null result.
 */
package com.evlera.android.roger_pay.hilt;

import com.evlera.android.roger_pay.data.repository.UserRepository;
import com.evlera.android.roger_pay.data.repository.UserRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepository$app_prodReleaseFactory implements Factory<UserRepository> {
  private final Provider<UserRepositoryImpl> implProvider;

  public RepositoryModule_ProvideUserRepository$app_prodReleaseFactory(Provider<UserRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public UserRepository get() {
    // Asks the provider anew on each call, so this factory adds no caching of its own.
    return provideUserRepository$app_prodRelease(implProvider.get());
  }

  public static RepositoryModule_ProvideUserRepository$app_prodReleaseFactory create(Provider<UserRepositoryImpl> implProvider) {
    return new RepositoryModule_ProvideUserRepository$app_prodReleaseFactory(implProvider);
  }

  public static UserRepository provideUserRepository$app_prodRelease(UserRepositoryImpl impl) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserRepository$app_prodRelease(impl));
  }
}
