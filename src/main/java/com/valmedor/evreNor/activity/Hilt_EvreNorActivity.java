/*
 * Injects dependencies into EvreNorActivity as soon as the activity gains a context. The
 * constructor registers a listener, and the listener calls inject. inject then casts the generated
 * component to EvreNorActivity_GeneratedInjector and hands it the activity.
 */
package com.valmedor.evreNor.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.activities.BaseActivity;

public abstract class Hilt_EvreNorActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_EvreNorActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override
    public final void inject() {
        // The injected flag turns later calls into no-ops, so fields are filled at most once per
        // instance even if the context becomes available again.
        if (injected) {
            return;
        }
        injected = true;
        ((EvreNorActivity_GeneratedInjector) generatedComponent()).injectEvreNorActivity((EvreNorActivity) this);
    }

    static class ContextAvailableInjector implements OnContextAvailableListener {
        public final Hilt_EvreNorActivity activity;

        public ContextAvailableInjector(Hilt_EvreNorActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            this.activity.inject();
        }
    }
}
