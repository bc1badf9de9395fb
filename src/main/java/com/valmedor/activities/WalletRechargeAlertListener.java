package com.valmedor.activities;

import android.app.Activity;

import com.valmedor.communication.dialog.AlertDialogListener;

/**
 * OK of the "wallet recharged" alert shown by WalletBalanceObserver: marks the screen's result as
 * done so the caller can refresh.
 */
public final class WalletRechargeAlertListener implements AlertDialogListener {
    public final WalletActivityNewUI activity;

    public WalletRechargeAlertListener(WalletActivityNewUI activity) {
        this.activity = activity;
    }

    @Override
    public void onAlertAction() {
        activity.setResult(Activity.RESULT_OK);
    }
}
