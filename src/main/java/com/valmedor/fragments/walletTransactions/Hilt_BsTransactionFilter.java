/*
 * Base for the transaction filter bottom sheet that ties the sheet to a per-fragment Hilt
 * component. When the sheet attaches, it builds a context wrapper once and checks that a re-attach
 * comes from the same activity. It then looks up the component, which declares nothing to inject
 * here. getContext and onGetLayoutInflater both hand out wrapped contexts, so views and lookups
 * under the sheet resolve through that component, and view models get their factory from Hilt. The
 * component manager is created lazily under a lock and shared by all callers.
 */
package com.valmedor.fragments.walletTransactions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valmedor.tarot.card.reading.numerology.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BsTransactionFilter extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Wraps the host context. initContext sets it once and never replaces it, so later getContext
   * calls return the same wrapper.
   */
  public ContextWrapper componentContext;

  /**
   * Read outside the lock in generatedComponent, so volatile makes a manager built on one thread
   * visible to the others.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Captured from the flag check when componentContext is built. When true, getContext keeps
   * returning the wrapper even after super.getContext() has become null.
   */
  public boolean contextFixed;

  /**
   * Set on the first attach so that later onAttach calls, from either overload, skip the component
   * lookup.
   */
  public boolean injected = false;

  public Hilt_BsTransactionFilter() {
    super();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // BottomSheetDialogFragment has no layout-id constructor, so the sheet's layout
    // (bs_transaction_filter) is inflated here.
    return inflater.inflate(R.layout.bs_transaction_filter, container, false);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked test avoids the lock once the manager exists, and the
    // locked re-test stops two racing threads from each building one.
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
    // Returns null before the first attach, and after detach unless contextFixed is true.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the framework default into Hilt's fragment factory, which supplies the factory used
    // for this sheet's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContext() {
    // A no-op once the wrapper exists, so repeated calls from getContext and both onAttach
    // overloads are cheap.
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
    if (!injected) {
      injected = true;
      // The injector declares no members to inject for this fragment.
      BsTransactionFilter_GeneratedInjector injector = (BsTransactionFilter_GeneratedInjector) generatedComponent();
      BsTransactionFilter filter = (BsTransactionFilter) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Cloning keeps the framework inflater's settings but swaps in a wrapper bound to this
    // fragment, so views inflated by the sheet see the component context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach passes because componentContext is still null. A later attach fails with this
    // message if the existing wrapper belongs to a different activity.
    Preconditions.checkState(componentContext == null
  || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
  + "Hilt Fragments should not be retained.");
    initContext();
    // The flag is set before the lookup, so if generatedComponent throws, no retry happens on a
    // later attach.
    if (!injected) {
      injected = true;
      // The injector declares no members to inject for this fragment.
      BsTransactionFilter_GeneratedInjector injector = (BsTransactionFilter_GeneratedInjector) generatedComponent();
      BsTransactionFilter filter = (BsTransactionFilter) this;
    }
  }
}
