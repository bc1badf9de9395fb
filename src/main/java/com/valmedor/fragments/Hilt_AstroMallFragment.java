/*
 * Hilt base for a fragment. It lazily builds one FragmentComponentManager, wraps the host context
 * so getContext and layout inflaters carry the component, and routes view models through Hilt's
 * default factories. Both onAttach overloads set up the wrapper and run the injection step at most
 * once, guarded by injected. Here that step only resolves the component and casts it to
 * AstroMallFragment_GeneratedInjector, which declares no methods.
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

public abstract class Hilt_AstroMallFragment extends Fragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;
  public boolean contextFixed;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: componentManager is volatile, so a manager built under componentLock
    // is seen fully formed by other threads, and at most one is created.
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
    // After detach the superclass context is null. The wrapper is still returned then only when
    // contextFixed is true, as reported by FragmentGetContextFix.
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
    // The wrapper is built once from the first attached context and later attachments reuse it,
    // which is why onAttach(Activity) checks that the activity matches.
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
      injected = true;
      AstroMallFragment_GeneratedInjector injector = (AstroMallFragment_GeneratedInjector) generatedComponent();
      AstroMallFragment fragment = (AstroMallFragment) this;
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
    // Throws IllegalStateException when attached to a different activity than the one the existing
    // wrapper was built from.
    Preconditions.checkState(
        wrappedFragmentContext == null || FragmentComponentManager.findActivity(wrappedFragmentContext) == activity,
        "onAttach called multiple times with different Context! " + "Hilt Fragments"
            + " should not be retained."
    );
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      AstroMallFragment_GeneratedInjector injector = (AstroMallFragment_GeneratedInjector) generatedComponent();
      AstroMallFragment fragment = (AstroMallFragment) this;
    }
  }
}
