package com.valmedor.activities;

/**
 * Injection runs once, from the context listener registered in the constructor.
 */
public abstract class Hilt_PsyDetailActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_PsyDetailActivity() {
        addOnContextAvailableListener(new Hilt_PsyDetailActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag keeps injection to a single run, however often a context becomes available.
        if (!injected) {
            injected = true;
            ((PsyDetailActivity_GeneratedInjector) generatedComponent()).injectPsyDetailActivity(((PsyDetailActivity) this));
        }
    }
}
