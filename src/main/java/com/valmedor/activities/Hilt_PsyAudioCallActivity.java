/*
 * Hilt base for PsyAudioCallActivity on BaseActivity: a ContextAvailableInjector added in the
 * constructor calls inject() when the context becomes available, and inject() gives the activity
 * to PsyAudioCallActivity_GeneratedInjector from generatedComponent().
 */
package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_PsyAudioCallActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_PsyAudioCallActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override
    public final void inject() {
        // The injected flag turns every call after the first into a no-op; the cast means only a
        // PsyAudioCallActivity can be injected here.
        if (!injected) {
            injected = true;
            ((PsyAudioCallActivity_GeneratedInjector) generatedComponent()).injectPsyAudioCallActivity(((PsyAudioCallActivity) this));
        }
    }

    static class ContextAvailableInjector implements OnContextAvailableListener {
        public final Hilt_PsyAudioCallActivity activity;

        public ContextAvailableInjector(Hilt_PsyAudioCallActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            this.activity.inject();
        }
    }
}
