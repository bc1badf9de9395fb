/*
 * Click listener for the wallet screen's navigation: kind 0 acts as back, and any other kind opens
 * the transaction history. Users without user info are sent to login instead.
 */
package com.valmedor.activities;

import android.content.Intent;
import android.view.View;

import com.valmedor.model.enums.FromNavigation;
import com.valmedor.valmedor.tarotutil.TarotUtils;

public final class WalletNavClickListener implements View.OnClickListener {
    public final int kind;
    public final WalletActivityNewUI activity;

    public WalletNavClickListener(WalletActivityNewUI walletActivityNewUI, int kind) {
        this.kind = kind;
        this.activity = walletActivityNewUI;
    }

    @Override
    public final void onClick(View view) {
        WalletActivityNewUI walletActivityNewUI = this.activity;
        switch (this.kind) {
            case 0:
                walletActivityNewUI.onBackPressed();
                return;
            default:
                // A null getUserInfo means there is no signed-in user. The login intent is tagged
                // with the ForLogin value under from_navigation.
                if (walletActivityNewUI.getUserInfo() == null) {
                    TarotUtils.Companion.getClass();
                    Intent loginIntent = TarotUtils.Companion.getLoginIntent(walletActivityNewUI);
                    loginIntent.putExtra("from_navigation", FromNavigation.ForLogin.getValue());
                    walletActivityNewUI.startActivity(loginIntent);
                    return;
                }
                // The history screen is opened with isFinish set to true.
                walletActivityNewUI.startActivity(new Intent(walletActivityNewUI, (Class<?>) TransactionHistoryActivity.class).putExtra("isFinish", true));
                return;
        }
    }
}
