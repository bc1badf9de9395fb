/*
 * Base for the gems detail bottom sheet that gives it a Hilt component. The component manager is
 * created lazily under a lock, the fragment-bound context wrapper is built once on attach, and the
 * first attach injects GemsDetailBottomSheetFrag through its generated injector. getContext, the
 * cloned layout inflater and the default view model factory all hand out objects tied to this
 * fragment's component, so the sheet's views and view models share one graph.
 */
package com.valmedor.gemsservice;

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

public abstract class Hilt_GemsDetailBottomSheetFrag extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public boolean contextFixApplied;

    public ContextWrapper contextWrapper;

    public boolean injected = false;
    public final Object componentLock = new Object();

    public Hilt_GemsDetailBottomSheetFrag() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // BottomSheetDialogFragment has no layout-id constructor, so the sheet's layout
        // (activity_product_details) is inflated here.
        return inflater.inflate(R.layout.activity_product_details, container, false);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile plus componentLock make concurrent first calls build
        // exactly one manager, and later calls return without locking.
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
        // Detached with the flag false gives null; with the flag true the wrapper made at attach
        // keeps being returned.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        contextProvider();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models for this sheet, with the base
        // factory passed as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void contextProvider() {
        if (contextWrapper == null) {
            // Made only while null; super.onAttach must already have run, or super.getContext()
            // would be null here.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        contextProvider();

        // The flag is shared with the other onAttach overload, so injection runs once however many
        // attach callbacks arrive.
        if (!injected) {
            injected = true;
            final GemsDetailBottomSheetFrag_GeneratedInjector injector = ((GemsDetailBottomSheetFrag_GeneratedInjector) generatedComponent());
            // Only a GemsDetailBottomSheetFrag subclass may extend this base, or this cast throws
            // ClassCastException.
            final GemsDetailBottomSheetFrag fragment = (GemsDetailBottomSheetFrag) this;
            injector.injectGemsDetailBottomSheetFrag(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but swaps in a context bound to this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The stored wrapper is checked before contextProvider runs. It is null on a first attach,
        // and on a reattach it must resolve to this same activity or the check fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        contextProvider();

        if (!injected) {
            injected = true;
            final GemsDetailBottomSheetFrag_GeneratedInjector injector = ((GemsDetailBottomSheetFrag_GeneratedInjector) generatedComponent());
            final GemsDetailBottomSheetFrag fragment = (GemsDetailBottomSheetFrag) this;
            injector.injectGemsDetailBottomSheetFrag(fragment);
        }
    }

}
