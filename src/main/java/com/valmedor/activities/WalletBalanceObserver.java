/*
 * LiveData observer for the wallet balance response on the wallet screen. It first compares
 * AppController.pendingCount with the Unauthorized status value. On a match, it refreshes the
 * access token with a WalletBalanceRetry that carries the request code, and it stops there.
 * Otherwise a null response is logged and the status error is shown. A non-null response closes
 * the activity's dialog, updates the balance on screen, stores the wallet, actual and cashback
 * balances in preferences, and shows a one-button alert whose OK runs WalletRechargeAlertListener.
 */
package com.valmedor.activities;

import androidx.lifecycle.Observer;

import com.valmedor.AppController;
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog;
import com.valmedor.model.enums.StatusCode;
import com.valmedor.model.response.BuyPlanTransactionViewModel;
import com.valmedor.rest.classes.AccessTokenStatus;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;
import com.valmedor.util.Logger;

public final class WalletBalanceObserver implements Observer {
    public final WalletActivityNewUI activity;
    /**
     * Only passed on to WalletBalanceRetry when the token is refreshed.
     */
    public final int requestCode;

    public WalletBalanceObserver(WalletActivityNewUI walletActivityNewUI, int requestCode) {
        this.activity = walletActivityNewUI;
        this.requestCode = requestCode;
    }

    @Override
    public final void onChanged(Object obj) {
        BuyPlanTransactionViewModel buyPlanTransactionViewModel = (BuyPlanTransactionViewModel) obj;
        WalletActivityNewUI walletActivityNewUI = this.activity;
        walletActivityNewUI.getClass();
        int pendingCount = AppController.pendingCount;
        int Unauthorized = StatusCode.Unauthorized.getValue();
        // The token check comes before the null check, so an unauthorized status starts a refresh
        // even when the response is null.
        if (pendingCount == Unauthorized) {
            new AccessTokenStatus(walletActivityNewUI).refreshToken(new WalletBalanceRetry(walletActivityNewUI, this.requestCode));
            return;
        }
        if (buyPlanTransactionViewModel == null) {
            AppController.getInstance().logger.getClass();
            Logger.writeLog(walletActivityNewUI.logTag, "Wallet balance response blank");
            walletActivityNewUI.showStatusError();
            return;
        }
        // Dismisses only while the dialog is showing, so a dialog that is already closed is left
        // alone.
        if (walletActivityNewUI.dialog.isShowing()) {
            walletActivityNewUI.dialog.dismiss();
        }
        walletActivityNewUI.updateBalance(buyPlanTransactionViewModel.getWallet().getBalance());
        // The wallet_balance stored here is what ActivityTask's default branch later reads to show
        // the toolbar amount.
        AppPref.putFloatPref(walletActivityNewUI, "wallet_balance", buyPlanTransactionViewModel.getWallet().getBalance());
        AppPref.putFloatPref(walletActivityNewUI, "actual_balance", buyPlanTransactionViewModel.getWallet().getActualBalance());
        AppPref.putFloatPref(walletActivityNewUI, "cashback_balance", buyPlanTransactionViewModel.getWallet().getCashBackBalance());
        CustomOkayCancelAlertDialog customOkayCancelAlertDialog = new CustomOkayCancelAlertDialog(walletActivityNewUI, new CustomOkayCancelAlertDialog.AlertDialogListener() {
            // Created once per alert; cancel does nothing, and the cancel button is hidden below.
            private final WalletRechargeAlertListener listener = new WalletRechargeAlertListener(walletActivityNewUI);

            @Override
            public void okay() {
                listener.onAlertAction();
            }

            @Override
            public void cancel() {
            }
        });
        customOkayCancelAlertDialog.setOkayText(walletActivityNewUI.getString(R.string.ok));
        customOkayCancelAlertDialog.setHideCancelButton(true);
        // The title is empty, so only the wallet recharge message appears.
        customOkayCancelAlertDialog.showDialog("", walletActivityNewUI.getString(R.string.wallet_recharge_msg));
    }
}
