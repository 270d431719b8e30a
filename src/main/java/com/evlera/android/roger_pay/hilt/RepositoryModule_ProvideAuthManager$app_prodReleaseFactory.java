/*
 * Exposes AuthManagerImpl as the AuthManager type. get() pulls an implementation from its Provider
 * and passes it through RepositoryModule.INSTANCE, returning the result only if it is non-null.
 */
package com.evlera.android.roger_pay.hilt;

import com.evlera.android.roger_pay.data.repository.AuthManager;
import com.evlera.android.roger_pay.data.repository.AuthManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthManager$app_prodReleaseFactory implements Factory<AuthManager> {
  /**
   * Sole source of the implementation; this factory keeps no instance of its own between calls.
   */
  private final Provider<AuthManagerImpl> implProvider;

  public RepositoryModule_ProvideAuthManager$app_prodReleaseFactory(Provider<AuthManagerImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public AuthManager get() {
    return provideAuthManager$app_prodRelease(implProvider.get());
  }

  public static RepositoryModule_ProvideAuthManager$app_prodReleaseFactory create(Provider<AuthManagerImpl> implProvider) {
    return new RepositoryModule_ProvideAuthManager$app_prodReleaseFactory(implProvider);
  }

  public static AuthManager provideAuthManager$app_prodRelease(AuthManagerImpl impl) {
    // A null from the module throws NullPointerException rather than reaching the consumer.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAuthManager$app_prodRelease(impl));
  }
}
