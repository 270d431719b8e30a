/*
 * Application base that asks an ApplicationComponentManager for the singleton Dagger component,
 * built from this application as context. onCreate injects the application's fields before calling
 * super.onCreate, so subclass code after its super call sees them set.
 */
package com.evlera.android.roger_pay;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of DactylApplication: gives it the application component.
 */
public abstract class Hilt_DactylApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier builds the component when it is first requested, binding this application as the
   * app context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerDactylApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_DactylApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting first means fields are ready before any onCreate work in the superclass or the
    // subclass.
    inject();
    super.onCreate();
  }

  protected void inject() {
    // The flag makes injection run at most once per instance, even if inject is called again.
    if (!injected) {
      injected = true;
      ((DactylApplication_GeneratedInjector) this.generatedComponent()).injectDactylApplication(UnsafeCasts.<DactylApplication>unsafeCast(this));
    }
  }
}
