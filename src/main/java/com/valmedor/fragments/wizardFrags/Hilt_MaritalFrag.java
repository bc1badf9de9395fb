/*
 * Hosts the fragment_marital layout and hooks the fragment into Hilt. A component manager is built
 * lazily, and a context wrapper bound to this fragment is made once on attach and then handed out
 * by getContext and the layout inflater. Both onAttach overloads share the injected flag, so the
 * component is fetched only once. The injector interface declares no methods, so nothing is
 * written into the fragment.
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

public abstract class Hilt_MaritalFrag extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public boolean contextFixApplied;

    public ContextWrapper contextWrapper;

    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * Passing the layout id lets the base Fragment inflate fragment_marital without an
     * onCreateView override.
     */
    public Hilt_MaritalFrag() {
        super(R.layout.fragment_marital);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and componentLock ensure that concurrent
        // first calls build only one manager, and later calls skip the lock.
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
        // Returns null while detached, unless the flag set in contextProvider is true; then the
        // cached wrapper is returned even after detach.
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
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Runs only while the wrapper is null, so later attaches keep the first wrapper;
            // onAttach(Activity) therefore checks the activity.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        contextProvider();

        if (!injected) {
            injected = true;
            // The injector declares no members for this fragment, so only the type casts remain.
            final MaritalFrag_GeneratedInjector injector = ((MaritalFrag_GeneratedInjector) generatedComponent());
            final MaritalFrag fragment = (MaritalFrag) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapper bound to this fragment rather
        // than the bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The wrapper is read before contextProvider runs. A first attach passes with null, and a
        // later attach must resolve to the same activity or the state check fails with this
        // message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        contextProvider();

        if (!injected) {
            injected = true;
            final MaritalFrag_GeneratedInjector injector = ((MaritalFrag_GeneratedInjector) generatedComponent());
            final MaritalFrag fragment = (MaritalFrag) this;
        }
    }

}
