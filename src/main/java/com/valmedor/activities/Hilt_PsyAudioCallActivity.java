package com.valmedor.activities;

/**
 * Injection runs once, from the context listener registered in the constructor.
 */
public abstract class Hilt_PsyAudioCallActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_PsyAudioCallActivity() {
        addOnContextAvailableListener(new Hilt_PsyAudioCallActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag keeps injection to a single run, however often a context becomes available.
        if (!injected) {
            injected = true;
            ((PsyAudioCallActivity_GeneratedInjector) generatedComponent()).injectPsyAudioCallActivity(((PsyAudioCallActivity) this));
        }
    }
}
