/*
 * Injects NewLoginActivity's fields a single time. A listener added in the constructor calls
 * inject() when a Context becomes available, and inject() hands the activity to
 * generatedComponent() cast to NewLoginActivity_GeneratedInjector.
 */
package com.valmedor.valmedor.logins;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.valmedor.ParentAdActivity;

public abstract class Hilt_NewLoginActivity extends ParentAdActivity {
    public boolean injected = false;

    public Hilt_NewLoginActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override
    public final void inject() {
        // Because injected turns true before the injector call, a second context callback or a
        // direct call cannot inject twice.
        if (!injected) {
            injected = true;
            ((NewLoginActivity_GeneratedInjector) generatedComponent()).injectNewLoginActivity(
                    (NewLoginActivity) this);
        }
    }

    static class ContextAvailableInjector implements OnContextAvailableListener {
        public final Hilt_NewLoginActivity activity;

        public ContextAvailableInjector(Hilt_NewLoginActivity hilt_NewLoginActivity) {
            this.activity = hilt_NewLoginActivity;
        }

        @Override // androidx.activity.contextaware.OnContextAvailableListener
        public final void onContextAvailable(Context context) {
            this.activity.inject();
        }
    }
}
