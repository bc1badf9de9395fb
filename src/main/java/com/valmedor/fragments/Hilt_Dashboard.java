/*
 * Hilt base for Dashboard, built on BaseFragment. One FragmentComponentManager is created lazily,
 * the host context is wrapped so getContext and inflated views see the component, and view models
 * come from Hilt's default factories. On first attach, the generated component injects the
 * fragment through Dashboard_GeneratedInjector. The injected flag keeps injection to one run even
 * when both onAttach overloads fire.
 */
package com.valmedor.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valmedor.valmedor.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_Dashboard extends BaseFragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;
  public boolean contextFixed;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // volatile plus the lock means at most one manager is built and other threads see it complete;
    // once it is set, reads skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null after detach unless FragmentGetContextFix reported the fix disabled, in which
    // case the kept wrapper is still returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // The flag is set before injecting, so the other onAttach overload skips this block. The
      // cast requires the concrete subclass to be a Dashboard.
      injected = true;
      ((Dashboard_GeneratedInjector) generatedComponent()).injectDashboard(((Dashboard) this));
    }
  }

  // Make sure the context created has Hilt's context injected so that Hilt's Views can be created
  // in layout inflaters
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this)
    );
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedFragmentContext = contextWrapper;
    // The wrapper is kept across attachments, so attaching to an activity other than the one it
    // wraps throws IllegalStateException.
    Preconditions.checkState(
        wrappedFragmentContext == null || FragmentComponentManager.findActivity(wrappedFragmentContext) == activity,
        "onAttach called multiple times with different Context! " + "Hilt Fragments"
            + " should not be retained."
    );
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((Dashboard_GeneratedInjector) generatedComponent()).injectDashboard(((Dashboard) this));
    }
  }
}
