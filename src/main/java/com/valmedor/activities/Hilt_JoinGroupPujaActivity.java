package com.valmedor.activities;

/**
 * Injection runs once, from the context listener registered in the constructor.
 */
public abstract class Hilt_JoinGroupPujaActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_JoinGroupPujaActivity() {
        addOnContextAvailableListener(new Hilt_JoinGroupPujaActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag keeps injection to a single run, however often a context becomes available.
        if (!injected) {
            injected = true;
            ((JoinGroupPujaActivity_GeneratedInjector) generatedComponent()).injectJoinGroupPujaActivity(((JoinGroupPujaActivity) this));
        }
    }
}
