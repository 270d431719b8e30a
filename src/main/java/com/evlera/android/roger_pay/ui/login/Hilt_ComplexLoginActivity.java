/*
 * Wires ComplexLoginActivity into the dependency graph. The constructor registers a
 * context-available listener, so injection runs once as soon as the activity has a context. The
 * component manager is built lazily under a lock and backs generatedComponent(). View models come
 * from Hilt's activity factory layered over the default one.
 */
package com.evlera.android.roger_pay.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.evlera.android.bases.views.unauthenticated.BaseActivity;
import com.evlera.android.roger_pay.databinding.ActivityComplexLoginBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ComplexLoginActivity: gives it the activity component and Hilt's view-model factory.
 */
public abstract class Hilt_ComplexLoginActivity extends BaseActivity<ComplexLoginViewModel, ActivityComplexLoginBinding> implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked creation below publishes a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() to one run even if the listener fires more than once.
   */
  private boolean injected = false;

  Hilt_ComplexLoginActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Lock-free fast path once set; the second check inside the lock ensures only one manager is
    // built under concurrent first calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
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
    // The flag flips before the injector call, so a nested call made during injection returns at
    // once. The unchecked cast requires this object to be a ComplexLoginActivity.
    if (!injected) {
      injected = true;
      ((ComplexLoginActivity_GeneratedInjector) this.generatedComponent()).injectComplexLoginActivity(UnsafeCasts.<ComplexLoginActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory: Hilt builds the view models it knows, and any others
    // go to the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
