/*
 * Base activity that injects LockScreenNotificationActivity as soon as a context is available and
 * supplies Hilt's view-model factory. The constructor registers a ContextAvailableInjector; when
 * the context arrives it asks generatedComponent, which goes through the lazily created
 * ActivityComponentManager, to inject the activity once. getDefaultViewModelProviderFactory wraps
 * the superclass factory so view models come from the same component.
 */
package com.valmedor.sessionqueuehelper;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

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
        // Double-checked locking: the volatile read skips the lock after creation, and the inner
        // check stops two threads both creating a manager.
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
        // Registered in the constructor so injection happens when the context becomes available,
        // ahead of subclass code that uses injected fields.
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override()
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that Hilt's factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    static class ContextAvailableInjector implements OnContextAvailableListener {
        public ContextAvailableInjector(Hilt_LockScreenNotificationActivity hilt_LockScreenNotificationActivity) {
            this.activity = hilt_LockScreenNotificationActivity;
        }

        public final Hilt_LockScreenNotificationActivity activity;

        @Override
        public final void onContextAvailable(Context context) {
            Hilt_LockScreenNotificationActivity hilt_LockScreenNotificationActivity = this.activity;
            // The injected flag makes repeated context callbacks inject only on the first one.
            if (!hilt_LockScreenNotificationActivity.injected) {
                hilt_LockScreenNotificationActivity.injected = true;
                ((LockScreenNotificationActivity_GeneratedInjector) hilt_LockScreenNotificationActivity.generatedComponent()).injectLockScreenNotificationActivity((LockScreenNotificationActivity) hilt_LockScreenNotificationActivity);
            }
        }
    }
}
