package com.valmedor.valmedor.logins;

import com.valmedor.valmedor.ParentAdActivity;

/**
 * The constructor's listener injects NewLoginActivity once its context is available.
 */
public abstract class Hilt_NewLoginActivity extends ParentAdActivity {
    public boolean injected = false;

    public Hilt_NewLoginActivity() {
        addOnContextAvailableListener(new Hilt_NewLoginActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag turns repeats into no-ops, and the cast needs a NewLoginActivity.
        if (!injected) {
            injected = true;
            ((NewLoginActivity_GeneratedInjector) generatedComponent()).injectNewLoginActivity(
                    (NewLoginActivity) this);
        }
    }
}
