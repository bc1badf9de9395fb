/*
 * Hilt base of CallRequestFormActivity, built on BaseActivity and using the generatedComponent()
 * it inherits. A listener added in the constructor calls inject() once the context is available.
 * inject() then hands the activity to CallRequestFormActivity_GeneratedInjector.
 */
package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_CallRequestFormActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_CallRequestFormActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override
    public final void inject() {
        // The flag is set before injecting, so repeated context callbacks or calls do nothing.
        if (!injected) {
            injected = true;
            ((CallRequestFormActivity_GeneratedInjector) generatedComponent()).injectCallRequestFormActivity(((CallRequestFormActivity) this));
        }
    }

    static class ContextAvailableInjector implements OnContextAvailableListener {
        public final Hilt_CallRequestFormActivity activity;

        public ContextAvailableInjector(Hilt_CallRequestFormActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            this.activity.inject();
        }
    }
}
