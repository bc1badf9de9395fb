/*
 * Hosts the fragment_name layout and wires the fragment into Hilt. On attach it builds a
 * fragment-bound context wrapper once, then casts the lazily created component to
 * NameFrag_GeneratedInjector and injects the NameFrag subclass. The injected flag limits this to
 * one injection across both onAttach overloads and repeat attaches. getContext, the layout
 * inflater and the view model factory all go through the same component.
 */
package com.valmedor.fragments.wizardFrags;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valmedor.tarot.card.reading.numerology.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NameFrag extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public boolean contextFixApplied;

    public ContextWrapper contextWrapper;

    public boolean injected = false;
    public final Object componentLock = new Object();

    public Hilt_NameFrag() {
        super(R.layout.fragment_name);
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the lock make concurrent first calls create exactly one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // While detached this returns null, unless the flag stored by contextProvider is true;
        // then the cached wrapper stays available.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        contextProvider();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void contextProvider() {
        if (contextWrapper == null) {
            // Built once from the host context; super.onAttach must already have run, or
            // super.getContext() would still be null here.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        contextProvider();

        if (!injected) {
            injected = true;
            final NameFrag_GeneratedInjector injector = ((NameFrag_GeneratedInjector) generatedComponent());
            // Only a NameFrag subclass may extend this base, otherwise this cast throws
            // ClassCastException.
            final NameFrag fragment = (NameFrag) this;
            injector.injectNameFrag(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper bound to this fragment, so inflated views see its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Reading the wrapper before contextProvider lets a first attach pass; a later attach to a
        // different activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        contextProvider();

        if (!injected) {
            injected = true;
            final NameFrag_GeneratedInjector injector = ((NameFrag_GeneratedInjector) generatedComponent());
            final NameFrag fragment = (NameFrag) this;
            injector.injectNameFrag(fragment);
        }
    }

}
