package com.valmedor.valmedor;

import com.valmedor.activities.BaseActivity;

/**
 * generatedComponent() is inherited from BaseActivity, and the injected flag limits injection to
 * one run.
 */
public abstract class Hilt_ParentAdActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_ParentAdActivity() {
        // The listener calls inject() once a context is available.
        addOnContextAvailableListener(new Hilt_ParentAdActivity$1(this));
    }

    @Override()
    public void inject() {
        if (!injected) {
            injected = true;
            ((ParentAdActivity_GeneratedInjector) generatedComponent()).injectParentAdActivity((ParentAdActivity) this);
        }
    }
}
