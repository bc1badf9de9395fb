/*
 * Hilt base for DoDoPaymentActivity on AppCompatActivity. Its constructor adds a
 * ContextAvailableInjector that, on the first context callback, hands the activity to
 * DoDoPaymentActivity_GeneratedInjector taken from generatedComponent(). That component comes from
 * an ActivityComponentManager built once on first use. The default ViewModel factory is wrapped
 * with Hilt's activity factory.
 */
package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DoDoPaymentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile makes a manager set inside the lock visible in full to later unlocked reads.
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
        // The second null check, under componentManagerLock, keeps two threads that both saw null
        // from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public Hilt_DoDoPaymentActivity() {
        super();
        // These listeners are dispatched from ComponentActivity.onCreate, so injection completes
        // before the code that follows super.onCreate() in the subclass.
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override()
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Requests for ViewModels Hilt doesn't provide fall through to the default factory passed
        // in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the activity when its context becomes available; the injected flag keeps repeat
     * callbacks from injecting again.
     */
    static class ContextAvailableInjector implements OnContextAvailableListener {
        public final Hilt_DoDoPaymentActivity activity;

        public ContextAvailableInjector(Hilt_DoDoPaymentActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            Hilt_DoDoPaymentActivity hilt_DoDoPaymentActivity = this.activity;
            if (!hilt_DoDoPaymentActivity.injected) {
                hilt_DoDoPaymentActivity.injected = true;
                ((DoDoPaymentActivity_GeneratedInjector) hilt_DoDoPaymentActivity.generatedComponent()).injectDoDoPaymentActivity((DoDoPaymentActivity) hilt_DoDoPaymentActivity);
            }
        }
    }
}
