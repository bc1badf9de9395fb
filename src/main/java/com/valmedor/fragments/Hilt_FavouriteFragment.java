/*
 * Hilt base for FavouriteFragment. One FragmentComponentManager is built on demand, the host
 * context is wrapped so getContext and layout inflaters expose the component, and view models are
 * created through Hilt's default factories. The first onAttach asks the generated component to
 * inject the fragment through FavouriteFragment_GeneratedInjector. The injected flag stops a
 * second injection when both overloads run.
 */
package com.valmedor.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FavouriteFragment extends Fragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;
  public boolean contextFixed;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The first null check avoids locking once the manager exists. The second, under
    // componentLock, stops two threads from each building one, and volatile makes the finished
    // manager visible to every thread.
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
    // Yields null once the fragment has no context, unless contextFixed, taken from
    // FragmentGetContextFix, keeps the earlier wrapper in use.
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
      // Created only on the first call; every later call returns early and keeps the wrapper bound
      // to the first context.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // Marking injected before calling the injector means the other onAttach overload will not
      // inject again. The cast fails if the subclass is not a FavouriteFragment.
      injected = true;
      ((FavouriteFragment_GeneratedInjector) generatedComponent()).injectFavouriteFragment(((FavouriteFragment) this));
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
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedFragmentContext = contextWrapper;
    // Because the wrapper outlives one attachment, attaching to an activity other than the wrapped
    // one throws IllegalStateException.
    Preconditions.checkState(
        wrappedFragmentContext == null || FragmentComponentManager.findActivity(wrappedFragmentContext) == activity,
        "onAttach called multiple times with different Context! " + "Hilt Fragments"
            + " should not be retained."
    );
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((FavouriteFragment_GeneratedInjector) generatedComponent()).injectFavouriteFragment(((FavouriteFragment) this));
    }
  }
}
