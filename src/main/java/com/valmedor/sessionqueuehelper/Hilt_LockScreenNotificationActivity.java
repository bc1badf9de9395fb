package com.valmedor.sessionqueuehelper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Members are injected by the listener registered in the constructor, not in onCreate, so they are
 * ready as soon as a context is available.
 */
public abstract class Hilt_LockScreenNotificationActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;


    @Override()
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the ComponentManager.
     */
    public final ActivityComponentManager componentManager() {
        // Double-checked with the volatile field, so one ActivityComponentManager exists per
        // activity.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public Hilt_LockScreenNotificationActivity() {
        super();
        // Registration must happen in the constructor so the listener is in place before the
        // context becomes available.
        addOnContextAvailableListener(new Hilt_LockScreenNotificationActivity$1(this));
    }

    @Override()
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


}
