package com.valmedor.puja;

import com.valmedor.activities.BaseActivity;

/**
 * Injects AstroRemedyFrag's members as soon as a context is available.
 */
public abstract class Hilt_AstroRemedyFrag extends BaseActivity {
    public boolean injected = false;

    public Hilt_AstroRemedyFrag() {
        addOnContextAvailableListener(new Hilt_AstroRemedyFrag$1(this));
    }

    @Override
    public final void inject() {
        // The flag is set before the call, so repeated or re-entrant calls inject only once.
        if (!injected) {
            injected = true;
            ((AstroRemedyFrag_GeneratedInjector) generatedComponent()).injectAstroRemedyFrag(
                    (AstroRemedyFrag) this);
        }
    }
}
