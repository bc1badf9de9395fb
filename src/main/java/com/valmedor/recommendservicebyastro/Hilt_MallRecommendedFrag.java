/*
 * Fragment base that gives MallRecommendedFrag a dependency-injection component and a context tied
 * to it. generatedComponent() lazily creates one FragmentComponentManager; initContextWrapper()
 * wraps the attached context once, getContext() returns that wrapper, and onGetLayoutInflater()
 * clones the inflater onto a freshly wrapped context. Both onAttach overloads build the wrapper
 * and fetch the component on first attach only, and default ViewModel creation goes through
 * DefaultViewModelFactories.
 */
package com.valmedor.recommendservicebyastro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MallRecommendedFrag extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextFixed;
    /**
     * Volatile so the double-checked lock in generatedComponent() publishes a fully built manager,
     * while componentLock serializes the first creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injectionDone = false;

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

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // With the fix disabled this is true, and getContext() keeps returning the cached
            // wrapper even once the fragment's own context is null.
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the fix on, there is no base context to wrap, so
        // null is returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper cached by an earlier attach must belong to this same activity, because
        // initContextWrapper() never rebuilds it.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Whichever onAttach overload runs first sets the flag, so the component is fetched once
        // per fragment instance.
        if (!injectionDone) {
            injectionDone = true;
            // The injector declares no members, so only the casts remain.
            MallRecommendedFrag_GeneratedInjector injector = (MallRecommendedFrag_GeneratedInjector) generatedComponent();
            MallRecommendedFrag fragment = (MallRecommendedFrag) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            // The injector declares no members, so only the casts remain.
            MallRecommendedFrag_GeneratedInjector injector = (MallRecommendedFrag_GeneratedInjector) generatedComponent();
            MallRecommendedFrag fragment = (MallRecommendedFrag) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
