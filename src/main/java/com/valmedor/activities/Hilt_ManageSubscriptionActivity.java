/*
 * Hilt base for ManageSubscriptionActivity, extending AppCompatActivity. The constructor adds a
 * ContextAvailableInjector; on the first context callback it obtains
 * ManageSubscriptionActivity_GeneratedInjector from generatedComponent() and injects the activity.
 * generatedComponent() goes through componentManager(), which builds one ActivityComponentManager
 * per activity on first use. ViewModel requests go through Hilt's activity factory wrapped around
 * the default one.
 */
package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ManageSubscriptionActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile, so threads reading it outside the lock see either null or a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override()
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the ComponentManager, made once per activity.
     */
    public final ActivityComponentManager componentManager() {
        // Checked before and after taking componentManagerLock: the first test avoids locking once
        // the manager is set, and the second prevents a duplicate manager when two threads pass
        // the first test together.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public Hilt_ManageSubscriptionActivity() {
        super();
        // ComponentActivity.onCreate dispatches context-available listeners, so injection has
        // happened by the time subclass code after super.onCreate() runs.
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override()
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the activity when its context becomes available; the injected flag keeps repeat
     * callbacks from injecting again.
     */
    static class ContextAvailableInjector implements OnContextAvailableListener {
        public final Hilt_ManageSubscriptionActivity activity;

        public ContextAvailableInjector(Hilt_ManageSubscriptionActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            Hilt_ManageSubscriptionActivity hilt_ManageSubscriptionActivity = this.activity;
            if (!hilt_ManageSubscriptionActivity.injected) {
                hilt_ManageSubscriptionActivity.injected = true;
                ((ManageSubscriptionActivity_GeneratedInjector) hilt_ManageSubscriptionActivity.generatedComponent()).injectManageSubscriptionActivity((ManageSubscriptionActivity) hilt_ManageSubscriptionActivity);
            }
        }
    }
}
