/*
 * Click listener that starts checkout for one deal on the wallet screen. Every kind value, 0
 * included, makes the same startDealCheckout call, so kind has no effect on the outcome.
 */
package com.valmedor.activities;

import android.view.View;

import com.valmedor.model.response.Deals;

public final class DealClickListener implements View.OnClickListener {
    public final int kind;
    public final WalletActivityNewUI activity;
    /**
     * The deal captured when the listener was created; it is passed unchanged on each click.
     */
    public final Deals deal;

    public DealClickListener(WalletActivityNewUI walletActivityNewUI, Deals deals, int kind) {
        this.kind = kind;
        this.activity = walletActivityNewUI;
        this.deal = deals;
    }

    @Override
    public final void onClick(View view) {
        Deals deals = this.deal;
        WalletActivityNewUI walletActivityNewUI = this.activity;
        switch (this.kind) {
            case 0:
                walletActivityNewUI.startDealCheckout(deals);
                return;
            default:
                walletActivityNewUI.startDealCheckout(deals);
                return;
        }
    }
}
