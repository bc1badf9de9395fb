package com.valmedor.activities;

/**
 * Injection runs once, from the context listener registered in the constructor.
 */
public abstract class Hilt_PsyVideoCallActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_PsyVideoCallActivity() {
        addOnContextAvailableListener(new Hilt_PsyVideoCallActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag keeps injection to a single run, however often a context becomes available.
        if (!injected) {
            injected = true;
            ((PsyVideoCallActivity_GeneratedInjector) generatedComponent()).injectPsyVideoCallActivity(((PsyVideoCallActivity) this));
        }
    }
}
