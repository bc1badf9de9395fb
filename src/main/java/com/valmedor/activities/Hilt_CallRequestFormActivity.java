package com.valmedor.activities;

/**
 * Injection runs once, from the context listener registered in the constructor.
 */
public abstract class Hilt_CallRequestFormActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_CallRequestFormActivity() {
        addOnContextAvailableListener(new Hilt_CallRequestFormActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag keeps injection to a single run, however often a context becomes available.
        if (!injected) {
            injected = true;
            ((CallRequestFormActivity_GeneratedInjector) generatedComponent()).injectCallRequestFormActivity(((CallRequestFormActivity) this));
        }
    }
}
