package com.valmedor.activities;

import com.valmedor.rest.classes.AccessTokenStatus;

/**
 * Token-refresh callback of WalletBalanceObserver: once the token is fresh the wallet is loaded
 * again; an expired session closes the screen.
 */
public final class WalletBalanceRetry implements AccessTokenStatus.Proceed {
    public final WalletActivityNewUI activity;
    public final int requestCode;

    public WalletBalanceRetry(WalletActivityNewUI activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void expired() {
        activity.showStatusError();
        activity.finish();
    }

    @Override
    public void onCall() {
        activity.initWalletFlow();
    }
}
