/*
 * Base class that connects BasicJanamCalrolixFrag to Hilt. It lazily builds one
 * FragmentComponentManager, wraps the host context, and injects the fragment through
 * BasicJanamCalrolixFrag_GeneratedInjector. Both onAttach overloads call initContextWrapper and
 * then inject, and the injected flag means only the first of them injects. getContext, the layout
 * inflater and the default ViewModel factory all go through Hilt's helpers, so code that uses them
 * sees the wrapped context.
 */
package com.valmedor.calrolix.kundlifragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valmedor.tarot.card.reading.numerology.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for BasicJanamCalrolixFrag. It wraps the fragment's context and injects the fragment once, on
 * its first attach.
 */
public abstract class Hilt_BasicJanamCalrolixFrag extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Context wrapper handed out by getContext().
   */
  public ContextWrapper contextWrapper;

  /**
   * Flag from FragmentGetContextFix; lets getContext() go on without a base context.
   */
  public boolean hasContextFix;

  /**
   * The component manager for getting the component.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock instance.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Indicates whether we have injected the Fragment.
   */
  public boolean injected = false;

  public Hilt_BasicJanamCalrolixFrag() {
    // Passing the layout id lets Fragment's default onCreateView inflate
    // fragment_basic_janam_calrolix.
    super(R.layout.fragment_basic_janam_calrolix);
  }

  /**
   * Double-checked locking: the volatile field is tested once without the lock and again inside
   * it, so only one FragmentComponentManager is ever created, even when several threads call this
   * at the same time.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Returns null before attach, when the base context is null, unless hasContextFix is set.
   * Otherwise it returns the single wrapper that initContextWrapper built, not the raw host
   * context.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Only the first call builds the wrapper and reads the flag. Later calls keep that wrapper even
   * if super.getContext() has changed.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The injected flag is set before the injector runs. When both onAttach overloads run for one
   * attach, only the first one injects.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((BasicJanamCalrolixFrag_GeneratedInjector) this.generatedComponent()).injectBasicJanamCalrolixFrag(((BasicJanamCalrolixFrag) this));
    }
  }

  /**
   * Clones the inflater so that views inflated for this fragment get a context wrapped around the
   * fragment, not the bare activity context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * If a wrapper already exists, its activity must be the same one passed in now. Attaching to a
   * different activity makes checkState throw IllegalStateException, because the wrapper and the
   * injected members are kept from the first attach.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((BasicJanamCalrolixFrag_GeneratedInjector) this.generatedComponent()).injectBasicJanamCalrolixFrag(((BasicJanamCalrolixFrag) this));
    }
  }
}
