/*
 * Runs field injection for LoginViaOtherOptionsActivity once the activity has a Context. The
 * constructor registers a listener, the listener calls inject(), and inject() passes the activity
 * to the component from generatedComponent() through
 * LoginViaOtherOptionsActivity_GeneratedInjector.
 */
package com.valmedor.valmedor.logins;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.valmedor.ParentAdActivity;

public abstract class Hilt_LoginViaOtherOptionsActivity extends ParentAdActivity {
    public boolean injected = false;

    public Hilt_LoginViaOtherOptionsActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override
    public final void inject() {
        // The flag is set before the injector runs, so later calls do nothing. The cast of this
        // succeeds only when the object is a LoginViaOtherOptionsActivity.
        if (!injected) {
            injected = true;
            ((LoginViaOtherOptionsActivity_GeneratedInjector) generatedComponent()).injectLoginViaOtherOptionsActivity(
                    (LoginViaOtherOptionsActivity) this);
        }
    }

    static class ContextAvailableInjector implements OnContextAvailableListener {
        public final Hilt_LoginViaOtherOptionsActivity activity;

        public ContextAvailableInjector(Hilt_LoginViaOtherOptionsActivity hilt_LoginViaOtherOptionsActivity) {
            this.activity = hilt_LoginViaOtherOptionsActivity;
        }

        @Override // androidx.activity.contextaware.OnContextAvailableListener
        public final void onContextAvailable(Context context) {
            this.activity.inject();
        }
    }
}
