/*
 * Base for the language wizard step that shows the fragment_language layout and injects the
 * fragment from its own Hilt component. The first attach wraps the host context, checks that a
 * re-attach is to the same activity, and then calls injectLanguageFrag once. getContext, the
 * cloned layout inflater and the view-model factory all route through the same component, whose
 * manager generatedComponent builds lazily under a lock.
 */
package com.valmedor.fragments.wizardFrags;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valmedor.tarot.card.reading.numerology.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LanguageFrag extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Set once by initContext and reused across every later getContext call.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile because generatedComponent reads it before taking componentLock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * When true, getContext still returns the wrapper after detach.
   */
  public boolean contextFixed;

  public boolean injected = false;

  public Hilt_LanguageFrag() {
    // The framework's onCreateView inflates fragment_language from this id.
    super(R.layout.fragment_language);
  }

  @Override
  public final Object generatedComponent() {
    // The double null check builds exactly one manager, even under concurrent first calls.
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
    // Returns null with no host unless contextFixed holds the wrapper open.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Shared with the Activity overload, so injectLanguageFrag runs only on the first attach.
    if (!injected) {
      injected = true;
      ((LanguageFrag_GeneratedInjector) generatedComponent()).injectLanguageFrag((LanguageFrag) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone resolve through this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A different activity on re-attach fails with this message; a first attach passes because
    // componentContext is still null.
    Preconditions.checkState(componentContext == null
  || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
  + "Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((LanguageFrag_GeneratedInjector) generatedComponent()).injectLanguageFrag((LanguageFrag) this);
    }
  }
}
