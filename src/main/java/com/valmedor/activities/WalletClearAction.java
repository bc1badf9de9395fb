/*
 * Function0 callback for the wallet screen. Kind 0 refreshes the deals adapter if it exists, and
 * otherwise cancels the experts job. Any other kind runs animateDynamicText. Both branches return
 * null, so the caller gets no value.
 */
package com.valmedor.activities;

import com.valmedor.ui.ExpertPackageDealsAdapter;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;


public final class WalletClearAction implements Function0 {
    public final int kind;
    public final WalletActivityNewUI activity;

    public WalletClearAction(WalletActivityNewUI walletActivityNewUI, int kind) {
        this.kind = kind;
        this.activity = walletActivityNewUI;
    }

    @Override
    public final Object invoke() {
        WalletActivityNewUI walletActivityNewUI = this.activity;
        switch (this.kind) {
            case 0:
                ExpertPackageDealsAdapter expertPackageDealsAdapter = walletActivityNewUI.dealsAdapter;
                if (expertPackageDealsAdapter != null) {
                    expertPackageDealsAdapter.refreshDeals();
                } else {
                    // With no adapter there is nothing to refresh, so a running experts job is
                    // cancelled without a cause. A null job means there is nothing to stop.
                    Job job = walletActivityNewUI.expertsJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return null;
            default:
                walletActivityNewUI.animateDynamicText();
                return null;
        }
    }
}
