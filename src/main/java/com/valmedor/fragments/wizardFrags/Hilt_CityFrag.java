/*
 * Base for the city wizard step that shows the fragment_city layout and ties the fragment to a
 * Hilt component. Attaching builds a context wrapper once, checks that a re-attach is to the same
 * activity, and looks up the component, which has nothing to inject for this step. getContext and
 * the layout inflater both use that wrapper, and Hilt supplies the view-model factory.
 * generatedComponent creates the shared manager lazily under componentLock.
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

public abstract class Hilt_CityFrag extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Holds the wrapped host context; initContext fills it once.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile because the first null check in generatedComponent runs outside the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * When true, the wrapper outlives the host for getContext callers.
   */
  public boolean contextFixed;

  public boolean injected = false;

  public Hilt_CityFrag() {
    // The framework's onCreateView inflates fragment_city from this id.
    super(R.layout.fragment_city);
  }

  @Override
  public final Object generatedComponent() {
    // The lock is taken only while the manager is still null; the re-check inside it stops a
    // duplicate manager being built.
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
    // Returns null when there is no host yet, or after detach when contextFixed is false.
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
    // This flag is shared by both overloads, so the component lookup happens once per instance.
    if (!injected) {
      injected = true;
      // The injector declares no members to inject for this fragment.
      CityFrag_GeneratedInjector injector = (CityFrag_GeneratedInjector) generatedComponent();
      CityFrag frag = (CityFrag) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone see the fragment's component context rather than the bare
    // host.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to the same activity passes; a different activity fails with this message.
    Preconditions.checkState(componentContext == null
  || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
  + "Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      // The injector declares no members to inject for this fragment.
      CityFrag_GeneratedInjector injector = (CityFrag_GeneratedInjector) generatedComponent();
      CityFrag frag = (CityFrag) this;
    }
  }
}
