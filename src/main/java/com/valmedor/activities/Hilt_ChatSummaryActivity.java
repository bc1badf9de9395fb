package com.valmedor.activities;

/**
 * Injection runs once, from the context listener registered in the constructor.
 */
public abstract class Hilt_ChatSummaryActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_ChatSummaryActivity() {
        addOnContextAvailableListener(new Hilt_ChatSummaryActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag keeps injection to a single run, however often a context becomes available.
        if (!injected) {
            injected = true;
            ((ChatSummaryActivity_GeneratedInjector) generatedComponent()).injectChatSummaryActivity(((ChatSummaryActivity) this));
        }
    }
}
