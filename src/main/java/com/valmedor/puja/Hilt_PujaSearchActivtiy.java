package com.valmedor.puja;

import com.valmedor.activities.BaseActivity;

/**
 * Injects PujaSearchActivtiy's members as soon as a context is available.
 */
public abstract class Hilt_PujaSearchActivtiy extends BaseActivity {
    public boolean injected = false;

    public Hilt_PujaSearchActivtiy() {
        addOnContextAvailableListener(new Hilt_PujaSearchActivtiy$1(this));
    }

    @Override
    public final void inject() {
        // The flag is set before the call, so repeated or re-entrant calls inject only once.
        if (!injected) {
            injected = true;
            ((PujaSearchActivtiy_GeneratedInjector) generatedComponent()).injectPujaSearchActivtiy(
                    (PujaSearchActivtiy) this);
        }
    }
}
