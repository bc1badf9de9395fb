/*
 * Swipe-to-refresh handler that sets the wallet screen's isRechargeRedirect flag and restarts its
 * wallet flow.
 */
package com.valmedor.activities;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class WalletRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WalletActivityNewUI activity;

    public WalletRefreshListener(WalletActivityNewUI walletActivityNewUI) {
        this.activity = walletActivityNewUI;
    }

    @Override
    public void onRefresh() {
        WalletActivityNewUI walletActivityNewUI = this.activity;
        // The flag is set before initWalletFlow runs, so the flow already sees it as true.
        walletActivityNewUI.isRechargeRedirect = true;
        walletActivityNewUI.initWalletFlow();
    }
}
