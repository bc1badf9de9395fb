/*
 * Bottom sheet base for PujaDetailBsFrag that adds Hilt injection. A lazily built
 * FragmentComponentManager supplies the component, and the fragment's context and layout inflater
 * are replaced with Hilt context wrappers. Both onAttach overloads inject the fragment once, and
 * the default ViewModel factory is routed through Hilt.
 */
package com.valmedor.activities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valmedor.tarot.card.reading.numerology.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PujaDetailBsFrag extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile together with componentLock gives double-checked locking, so concurrent first calls
     * of generatedComponent() build only one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled. When true, getContext() skips its null
     * check and returns the wrapper even if the fragment's own context is null.
     */
    public boolean contextFixApplied;

    public boolean injected = false;
    public Hilt_PujaDetailBsFrag() {
        super();
    }
    /**
     * {@inheritDoc}
     *
     * @return The component managed by this.
     */
    @Override
    public final Object generatedComponent() {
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
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The base inflater is cloned with a Hilt wrapper, so views inflated here see this
        // fragment's component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = this.contextWrapper;
        // Rejects reattaching to a different activity: an existing wrapper must belong to the same
        // activity, or checkState throws.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PujaDetailBsFrag_GeneratedInjector) generatedComponent()).injectPujaDetailBsFrag(((PujaDetailBsFrag) this));
        }
    }
    /**
     * Builds the wrapper only on the first call. The first attach fixes which base context is
     * wrapped, and later calls leave it unchanged.
     */
    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * The injected flag limits injection to once, even if both onAttach overloads run for one
     * attach.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PujaDetailBsFrag_GeneratedInjector) generatedComponent()).injectPujaDetailBsFrag(((PujaDetailBsFrag) this));
        }
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels requested through it can be created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
