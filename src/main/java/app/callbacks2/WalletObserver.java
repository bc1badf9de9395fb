/*
 * Observes two LiveData streams for the wallet screen and writes their results back into the
 * owning WalletFrag. Kind 0 receives a coupon-apply response and reads the status held in
 * AppController.pendingCount. On OK it copies offer fields into the fragment; on any other status
 * it logs that status. It refreshes the view on every path. Any other kind receives the wallet
 * balance: it first stops the progress HUD, the pull-to-refresh spinner and the loading flag. It
 * then either shows an error message, or saves the balances to preferences, caches the whole model
 * as JSON and binds it.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.valmedor.AppController;
import com.valmedor.fragments.WalletFrag;
import com.valmedor.model.enums.StatusCode;
import com.valmedor.model.response.ApplyCouponForUserResponse;
import com.valmedor.model.response.WalletViewModel;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;
import com.valmedor.util.ConstantKt;
import com.valmedor.util.Logger;

/**
 * Two LiveData observers owned by {@link WalletFrag}, distinguished by {@code kind}:
 *
 * <ul>
 *   <li>{@code kind == 0} — handles an "apply coupon" result, stores plan-offer fields and refreshes the view.
 *   <li>{@code kind != 0} — handles the wallet balance response and wires the UI.
 * </ul>
 */
public final class WalletObserver implements Observer {

    /**
     * Target of every field write and UI call in both branches.
     */
    public final WalletFrag fragment;
    /**
     * Zero selects the coupon branch; every other value treats the emitted object as a
     * WalletViewModel.
     */
    public final int kind;

    public WalletObserver(final WalletFrag fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object response) {
        switch (kind) {
            case 0: {
                // The cast is unchecked, so an emitted object of another type throws
                // ClassCastException here.
                final ApplyCouponForUserResponse result = (ApplyCouponForUserResponse) response;
                WalletFrag walletFrag = fragment;

                AppController.getInstance().logger.getClass();
                String logTag = walletFrag.logTag;
                Logger.writeLog(logTag, "getApplyOfferForUserCheckObserver Response is: " + result);

                // The branch depends on the static AppController.pendingCount, not on the response
                // object. An OK status with a null result changes no fragment fields.
                if (AppController.pendingCount == StatusCode.OK.getValue()) {
                    if (result != null) {
                        // Eligibility becomes true for any non-null OK result, even when all four
                        // amounts below are null.
                        fragment.userEligibleForPlanOffer = true;
                        fragment.rangeText = result.isRange();
                        fragment.upToText = result.isUpTo();
                        fragment.planOffer = result.isPlanOffer();
                        // Each nullable number becomes 0 when absent. For example, a null
                        // getPlanID() stores planId 0, and 25 stores 25. So 0 in these four fields
                        // also covers "not sent".
                        int planId = 0;
                        if (result.getPlanID() != null) {
                            planId = result.getPlanID().intValue();
                        }
                        fragment.planId = planId;

                        int minAmount = 0;
                        if (result.getMinimumAmount() != null) {
                            minAmount = result.getMinimumAmount().intValue();
                        }
                        fragment.minimumAmount = minAmount;

                        int maxAmount = 0;
                        if (result.getMaximumAmount() != null) {
                            maxAmount = result.getMaximumAmount().intValue();
                        }
                        fragment.maximumAmount = maxAmount;

                        int upToAmount = 0;
                        if (result.getUpToAmount() != null) {
                            upToAmount = result.getUpToAmount().intValue();
                        }
                        fragment.upToAmount = upToAmount;
                    }
                } else if (AppController.pendingCount == StatusCode.BAD_REQUEST.getValue()) {
                    Logger logger = AppController.getInstance().logger;
                    logger.getClass();
                    Logger.writeLog(logTag, "ApplyCouponForUserResponse: 400");
                } else if (AppController.pendingCount == StatusCode.NOT_FOUND.getValue()) {
                    Logger logger2 = AppController.getInstance().logger;
                    logger2.getClass();
                    Logger.writeLog(logTag, "ApplyCouponForUserResponse: 404");
                } else if (AppController.pendingCount == StatusCode.NotAcceptable.getValue()) {
                    Logger logger3 = AppController.getInstance().logger;
                    logger3.getClass();
                    Logger.writeLog(logTag, "ApplyCouponForUserResponse: 406");
                } else {
                    Logger logger4 = AppController.getInstance().logger;
                    logger4.getClass();
                    Logger.writeLog(logTag, "ApplyCouponForUserResponse: 409");
                }
                // Runs on all status paths, including a null OK result, so the view redraws from
                // whatever the fields now hold.
                walletFrag.refreshView();
                return;
            }
            default: {
                final WalletViewModel walletViewModel = (WalletViewModel) response;
                WalletFrag walletFrag2 = fragment;
                // The indicators are cleared before the null check, so they stop even when the
                // response is empty.
                if (walletFrag2.mProgressHUD.isShowing()) {
                    walletFrag2.mProgressHUD.dismiss();
                }
                SwipeRefreshLayout ralSwipeRefresh = walletFrag2.ralSwipeRefresh;
                if (ralSwipeRefresh.isRefreshing()) {
                    ralSwipeRefresh.setRefreshing(false);
                }
                walletFrag2.setLoading(false);

                // A null model shows AppController.sessionTag when the status is NOT_FOUND, and
                // the poor-network string for any other status.
                if (walletViewModel == null) {
                    Logger logger5 = AppController.getInstance().logger;
                    logger5.getClass();
                    Logger.writeLog(walletFrag2.logTag, "Wallet balance response blank");
                    if (StatusCode.forValue(AppController.pendingCount) == StatusCode.NOT_FOUND) {
                        ConstantKt.showMessage(walletFrag2.getContext(), AppController.sessionTag);
                    } else {
                        ConstantKt.showMessage(walletFrag2.getContext(), walletFrag2.getString(R.string.poor_network));
                    }
                } else {
                    // The three preference writes and updateBalance share one try block. An
                    // exception in any of them skips the remaining steps and is only printed, and
                    // the recharge-plan check below still runs.
                    try {
                        AppPref.save(walletFrag2.getContext(), "wallet_balance", walletViewModel.getBalance());
                        AppPref.save(walletFrag2.getContext(), "actual_balance", walletViewModel.getActualBalance());
                        AppPref.save(walletFrag2.getContext(), "cashback_balance", walletViewModel.getCashBackBalance());
                        walletFrag2.updateBalance(walletViewModel.getBalance());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Recharge plans decide the outcome. With them, the model is cached as JSON
                    // under wallet_data_last_synced, walletLoaded is set and the UI is bound.
                    // Without them onBackPressed is called, although the balances were already
                    // saved above.
                    if (walletViewModel.getRechargePlans() != null) {
                        String json = new Gson().toJson(walletViewModel);
                        walletFrag2.preferences.saveGenericString("wallet_data_last_synced", json);
                        walletFrag2.walletLoaded = true;
                        walletFrag2.bindWallet(walletViewModel);
                    } else {
                        walletFrag2.onBackPressed();
                    }
                }
                return;
            }
        }
    }
}
