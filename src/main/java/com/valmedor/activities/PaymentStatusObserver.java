package com.valmedor.activities;

import androidx.lifecycle.Observer;

/**
 * Watches the wallet refresh that follows a successful web payment (CCAvenueWebViewActivity uses
 * kind 5): once the refreshed wallet arrives, the page's loading dialog is closed.
 */
public final class PaymentStatusObserver implements Observer<Object> {
    public final CCAvenueWebViewActivity activity;
    public final int kind;

    public PaymentStatusObserver(CCAvenueWebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object response) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
