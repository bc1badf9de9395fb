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
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for Dashboard, built on BaseFragment. It creates the component lazily and injects once
 * on attach.
 */
public abstract class Hilt_Dashboard extends BaseFragment implements GeneratedComponentManager {
  public ViewComponentManager$FragmentContextWrapper contextWrapper;
  public boolean contextFixed;
  /**
   * volatile is needed for the double-checked locking in generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Fast path without the lock. The second check inside the lock keeps creation to one manager.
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
    // Returns null while detached, unless the context fix flag was captured from an earlier
    // attach.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the wrapper once, and sets contextFixed from the same super context.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads check this flag, so inject runs at most once even if both are
    // called.
    if (!injected) {
      injected = true;
      ((Dashboard_GeneratedInjector) generatedComponent()).inject(((Dashboard) this));
    }
  }

  // Make sure the context created has Hilt's context injected so that Hilt's Views can be created
  // in layout inflaters
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(
        new ViewComponentManager$FragmentContextWrapper(inflater, this)
    );
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds the wrapper from any earlier attach; it is null on the first attach.
    ViewComponentManager$FragmentContextWrapper wrappedFragmentContext = contextWrapper;
    // Fails if this fragment is attached again to a different activity.
    Preconditions.a(
        wrappedFragmentContext == null || FragmentComponentManager.b(wrappedFragmentContext) == activity,
        "onAttach called multiple times with different Context! " + "Hilt Fragments"
            + " should not be retained."
    );
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((Dashboard_GeneratedInjector) generatedComponent()).inject(((Dashboard) this));
    }
  }
}
