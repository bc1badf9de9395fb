/*
 * Registers a context-available listener from the constructor, and that listener calls inject(),
 * which casts generatedComponent() to JanamCalrolixResultActivity_GeneratedInjector and hands it
 * this activity cast to JanamCalrolixResultActivity. The injected flag limits the injection to one
 * run per instance.
 */
package com.valmedor.calrolix.kundliactivities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.activities.BaseActivity;

/**
 * Base for JanamCalrolixResultActivity that injects it when the activity's context becomes
 * available.
 */
public abstract class Hilt_JanamCalrolixResultActivity extends BaseActivity {

    /**
     * Set to true before the injector is called, so any later inject() call, from the listener or
     * anywhere else, returns without injecting again.
     */
    public boolean injected = false;

    public Hilt_JanamCalrolixResultActivity() {
        _internalAddOnContextAvailableListener();
    }



    private void _internalAddOnContextAvailableListener() {
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((JanamCalrolixResultActivity_GeneratedInjector) generatedComponent()).injectJanamCalrolixResultActivity((JanamCalrolixResultActivity) this);
        }
    }

    /**
     * Holds the activity it was built with and forwards the context callback to that activity's
     * inject().
     */
    static class ContextAvailableInjector implements OnContextAvailableListener {
        public final Hilt_JanamCalrolixResultActivity activity;

        public ContextAvailableInjector(Hilt_JanamCalrolixResultActivity activity) {
            this.activity = activity;

        }

        @Override
        public final void onContextAvailable(Context context) {
            activity.inject();
        }
    }
}
