package com.valmedor.activities;

/**
 * Injection runs once, from the context listener registered in the constructor.
 */
public abstract class Hilt_WalletActivityNewUI extends BaseActivity {
    public boolean injected = false;

    public Hilt_WalletActivityNewUI() {
        addOnContextAvailableListener(new Hilt_WalletActivityNewUI$1(this));
    }

    @Override
    public final void inject() {
        // The flag keeps injection to a single run, however often a context becomes available.
        if (!injected) {
            injected = true;
            ((WalletActivityNewUI_GeneratedInjector) generatedComponent()).injectWalletActivityNewUI(((WalletActivityNewUI) this));
        }
    }
}
