package com.valmedor.activities;

/**
 * Injection runs once, from the context listener registered in the constructor.
 */
public abstract class Hilt_PujaDetailActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_PujaDetailActivity() {
        addOnContextAvailableListener(new Hilt_PujaDetailActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag keeps injection to a single run, however often a context becomes available.
        if (!injected) {
            injected = true;
            ((PujaDetailActivity_GeneratedInjector) generatedComponent()).injectPujaDetailActivity(((PujaDetailActivity) this));
        }
    }
}
