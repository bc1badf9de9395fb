package com.valmedor.valmedor.logins;

import com.valmedor.valmedor.ParentAdActivity;

/**
 * This base registers a listener in the constructor, and that listener injects
 * LoginViaOtherOptionsActivity once its context is available.
 */
public abstract class Hilt_LoginViaOtherOptionsActivity extends ParentAdActivity {
    public boolean injected = false;

    public Hilt_LoginViaOtherOptionsActivity() {
        addOnContextAvailableListener(new Hilt_LoginViaOtherOptionsActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag turns later calls into no-ops.
        if (!injected) {
            injected = true;
            ((LoginViaOtherOptionsActivity_GeneratedInjector) generatedComponent()).injectLoginViaOtherOptionsActivity(
                    (LoginViaOtherOptionsActivity) this);
        }
    }
}
