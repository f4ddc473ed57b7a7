/*
 * Ties SplashFragment into Hilt's fragment component and injects its fields as it attaches.
 * onAttach lets PxBaseFragment attach, wraps the host context for the component, then does a
 * one-time injection through the component's injector. getContext, the layout inflater and the
 * default view-model factory all pass through the same component, so views and view models resolve
 * the same bindings. One component manager is built lazily and then shared by every caller.
 */
package com.example.homework.ui.splash;

import ai.pic.solve.answer.photo.math.mcq.homework.databinding.FragmentSplashBinding;

import com.example.homework.base.PxBaseFragment;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. SplashFragment is injected through FragmentC when it attaches.
 */
public abstract class Hilt_SplashFragment extends PxBaseFragment<FragmentSplashBinding> implements GeneratedComponentManagerHolder {
  /**
   * Assigned once on first attach and reused, so getContext keeps returning the same wrapper
   * object.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SplashFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Must follow super.onAttach, which provides the context to wrap, and precede inject, which
    // needs the component.
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Gives null while detached, like a plain Fragment, unless the flag read on first attach
    // disabled the check; then the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking with the volatile field: the lock is skipped once set, and the
      // inner check stops a second manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Flag flips before the call, so reattaching never injects twice.
    if (!injected) {
      injected = true;
      ((SplashFragment_GeneratedInjector) this.generatedComponent()).injectSplashFragment(UnsafeCasts.<SplashFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
