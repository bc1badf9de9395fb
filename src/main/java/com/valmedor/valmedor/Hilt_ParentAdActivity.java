/*
 * BaseActivity subclass that injects ParentAdActivity once its context is available. The
 * registered listener calls inject, which overrides the parent's method and uses the inherited
 * generatedComponent.
 */
package com.valmedor.valmedor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.activities.BaseActivity;

public abstract class Hilt_ParentAdActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_ParentAdActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override()
    public void inject() {
        // The flag ensures at most one injection however many times inject is called.
        if (!injected) {
            injected = true;
            ((ParentAdActivity_GeneratedInjector) generatedComponent()).injectParentAdActivity((ParentAdActivity) this);
        }
    }

    static class ContextAvailableInjector implements OnContextAvailableListener {
        public ContextAvailableInjector(Hilt_ParentAdActivity hilt_ParentAdActivity) {
            this.activity = hilt_ParentAdActivity;
        }

        public final Hilt_ParentAdActivity activity;

        @Override
        public final void onContextAvailable(Context context) {
            this.activity.inject();
        }
    }
}
