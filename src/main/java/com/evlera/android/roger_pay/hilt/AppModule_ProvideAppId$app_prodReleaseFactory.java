/*
 * Supplies the app id string to the dependency graph from AppModule.INSTANCE with no inputs. get()
 * and the static method share one path that rejects a null result.
 */
package com.evlera.android.roger_pay.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppId$app_prodReleaseFactory implements Factory<String> {
  @Override
  public String get() {
    return provideAppId$app_prodRelease();
  }

  public static AppModule_ProvideAppId$app_prodReleaseFactory create() {
    return new AppModule_ProvideAppId$app_prodReleaseFactory();
  }

  public static String provideAppId$app_prodRelease() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null id.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppId$app_prodRelease());
  }
}
