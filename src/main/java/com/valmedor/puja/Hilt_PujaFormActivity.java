package com.valmedor.puja;

import com.valmedor.activities.BaseActivity;

/**
 * Injects PujaFormActivity's members as soon as a context is available.
 */
public abstract class Hilt_PujaFormActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_PujaFormActivity() {
        addOnContextAvailableListener(new Hilt_PujaFormActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag is set before the call, so repeated or re-entrant calls inject only once.
        if (!injected) {
            injected = true;
            ((PujaFormActivity_GeneratedInjector) generatedComponent()).injectPujaFormActivity(
                    (PujaFormActivity) this);
        }
    }
}
