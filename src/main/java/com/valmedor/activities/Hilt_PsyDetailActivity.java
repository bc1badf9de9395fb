/*
 * Adds Hilt field injection to PsyDetailActivity. The constructor registers a listener that calls
 * inject() once the activity has a context, and inject() fetches the component's injector and
 * injects the subclass.
 */
package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_PsyDetailActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_PsyDetailActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override
    public final void inject() {
        // The flag is set before injecting, so later calls do nothing. The cast means only a
        // PsyDetailActivity can extend this class without a ClassCastException.
        if (!injected) {
            injected = true;
            ((PsyDetailActivity_GeneratedInjector) generatedComponent()).injectPsyDetailActivity(((PsyDetailActivity) this));
        }
    }

    static class ContextAvailableInjector implements OnContextAvailableListener {
        public final Hilt_PsyDetailActivity activity;

        public ContextAvailableInjector(Hilt_PsyDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            this.activity.inject();
        }
    }
}
