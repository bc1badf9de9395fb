package com.valmedor.valmedor.logins;

import com.valmedor.valmedor.ParentAdActivity;

/**
 * The constructor's listener injects TutorialActivity once its context is available.
 */
public abstract class Hilt_TutorialActivity extends ParentAdActivity {
    public boolean injected = false;

    public Hilt_TutorialActivity() {
        addOnContextAvailableListener(new Hilt_TutorialActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag turns repeats into no-ops, and the cast needs a TutorialActivity.
        if (!injected) {
            injected = true;
            ((TutorialActivity_GeneratedInjector) generatedComponent()).injectTutorialActivity(
                    (TutorialActivity) this);
        }
    }
}
