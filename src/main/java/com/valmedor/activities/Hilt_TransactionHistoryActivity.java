package com.valmedor.activities;

/**
 * Injection runs once, from the context listener registered in the constructor.
 */
public abstract class Hilt_TransactionHistoryActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_TransactionHistoryActivity() {
        addOnContextAvailableListener(new Hilt_TransactionHistoryActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag keeps injection to a single run, however often a context becomes available.
        if (!injected) {
            injected = true;
            ((TransactionHistoryActivity_GeneratedInjector) generatedComponent()).injectTransactionHistoryActivity(((TransactionHistoryActivity) this));
        }
    }
}
