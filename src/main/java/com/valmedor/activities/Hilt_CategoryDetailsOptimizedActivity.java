package com.valmedor.activities;

/**
 * Injection runs once, from the context listener registered in the constructor.
 */
public abstract class Hilt_CategoryDetailsOptimizedActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_CategoryDetailsOptimizedActivity() {
        addOnContextAvailableListener(new Hilt_CategoryDetailsOptimizedActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag keeps injection to a single run, however often a context becomes available.
        if (!injected) {
            injected = true;
            ((CategoryDetailsOptimizedActivity_GeneratedInjector) generatedComponent()).injectCategoryDetailsOptimizedActivity(((CategoryDetailsOptimizedActivity) this));
        }
    }
}
