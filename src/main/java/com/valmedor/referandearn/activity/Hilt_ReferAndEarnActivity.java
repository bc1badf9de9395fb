package com.valmedor.referandearn.activity;

import com.valmedor.activities.BaseActivity;

/**
 * Injects ReferAndEarnActivity's members as soon as a context is available.
 */
public abstract class Hilt_ReferAndEarnActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_ReferAndEarnActivity() {
        addOnContextAvailableListener(new Hilt_ReferAndEarnActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag is set before the call, so repeated or re-entrant calls inject only once.
        if (!injected) {
            injected = true;
            ((ReferAndEarnActivity_GeneratedInjector) generatedComponent())
                    .injectReferAndEarnActivity((ReferAndEarnActivity) this);
        }
    }
}
