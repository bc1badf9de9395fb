package com.valmedor.valmedor.logins;

import com.valmedor.valmedor.ParentAdActivity;

/**
 * The constructor's listener injects PassKeyInfoActivity once its context is available.
 */
public abstract class Hilt_PassKeyInfoActivity extends ParentAdActivity {
    public boolean injected = false;

    public Hilt_PassKeyInfoActivity() {
        addOnContextAvailableListener(new Hilt_PassKeyInfoActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag turns repeats into no-ops, and the cast needs a PassKeyInfoActivity.
        if (!injected) {
            injected = true;
            ((PassKeyInfoActivity_GeneratedInjector) generatedComponent()).injectPassKeyInfoActivity(
                    (PassKeyInfoActivity) this);
        }
    }
}
