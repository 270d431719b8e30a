/*
 * Wires dependency injection into a PIN-input fragment for PinLoginCheckFragment. The Hilt
 * component lives in a manager created on first use. On attach, the host context is wrapped and
 * field injection runs once, through the component cast to this fragment's injector. After that,
 * getContext and the layout inflater both supply the wrapped context. View models come from Hilt's
 * fragment factory, with the superclass factory passed in as its fallback.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.loginCheck;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.evlera.android.roger_pay.ui.pin.BasePinInputFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of PinLoginCheckFragment: gives it the fragment component and Hilt's view-model factory.
 */
public abstract class Hilt_PinLoginCheckFragment extends BasePinInputFragment<PinLoginCheckViewModel> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and not reset here, so it survives a later detach.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile, so the unlocked read in componentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before the injector call, so reattaching or re-entering does not inject twice.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // Must come first: the wrapper below is built around super.getContext(), which is null before
    // attach.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only before the first attach; once the wrapper exists it is returned even after
    // detach.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see a context wrapped around this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check under the lock keeps racing threads from creating two managers.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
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
    if (!injected) {
      injected = true;
      ((PinLoginCheckFragment_GeneratedInjector) this.generatedComponent()).injectPinLoginCheckFragment(UnsafeCasts.<PinLoginCheckFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to Hilt's factory for view models it does not create.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
