/*
 * Base activity that injects FirebaseTopicThankYou once its context is available. The constructor
 * registers a ContextAvailableInjector that calls inject, which fetches the component through
 * componentManager and injects only on the first call. createComponentManager is the factory
 * componentManager uses on first access. getDefaultViewModelProviderFactory routes view-model
 * creation through Hilt's factory around the superclass one.
 */
package com.valmedor.valmedor;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FirebaseTopicThankYou extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;


    /**
     * Creates a ComponentManager implementation.
     */
    public ActivityComponentManager createComponentManager() {
        // Public and not final, so a subclass can override the manager that componentManager
        // creates.
        return new ActivityComponentManager(this);
    }

    @Override()
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the ComponentManager.
     */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field creates one manager even under concurrent
        // first access.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // Guarded by the flag, so calling inject again after the context callback does nothing.
        if (!injected) {
            injected = true;
            ((FirebaseTopicThankYou_GeneratedInjector) generatedComponent()).injectFirebaseTopicThankYou((FirebaseTopicThankYou) this);
        }
    }

    public Hilt_FirebaseTopicThankYou() {
        super();
        // Registered at construction so injection runs when the context becomes available.
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override()
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Not final here, so subclasses may replace this factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    static class ContextAvailableInjector implements OnContextAvailableListener {
        public ContextAvailableInjector(Hilt_FirebaseTopicThankYou hilt_FirebaseTopicThankYou) {
            this.activity = hilt_FirebaseTopicThankYou;
        }

        public final Hilt_FirebaseTopicThankYou activity;

        @Override
        public final void onContextAvailable(Context context) {
            // Delegates to inject, keeping the once-only check in a single method.
            this.activity.inject();
        }
    }
}
