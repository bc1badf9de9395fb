/*
 * Performs one-time field injection for PassKeyInfoActivity. The constructor attaches
 * ContextAvailableInjector, which calls inject() once a Context exists, and inject() passes the
 * activity to the component from generatedComponent() viewed as
 * PassKeyInfoActivity_GeneratedInjector.
 */
package com.valmedor.valmedor.logins;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.valmedor.ParentAdActivity;

public abstract class Hilt_PassKeyInfoActivity extends ParentAdActivity {
    public boolean injected = false;

    public Hilt_PassKeyInfoActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override
    public final void inject() {
        // The guard makes inject() idempotent. The downcast requires that the running instance
        // really is a PassKeyInfoActivity.
        if (!injected) {
            injected = true;
            ((PassKeyInfoActivity_GeneratedInjector) generatedComponent()).injectPassKeyInfoActivity(
                    (PassKeyInfoActivity) this);
        }
    }

    static class ContextAvailableInjector implements OnContextAvailableListener {
        public final Hilt_PassKeyInfoActivity activity;

        public ContextAvailableInjector(Hilt_PassKeyInfoActivity hilt_PassKeyInfoActivity) {
            this.activity = hilt_PassKeyInfoActivity;
        }

        @Override // androidx.activity.contextaware.OnContextAvailableListener
        public final void onContextAvailable(Context context) {
            this.activity.inject();
        }
    }
}
