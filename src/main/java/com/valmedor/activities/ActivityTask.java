/*
 * Runnable that does one of three main-screen jobs, chosen by the kind given at construction: 0
 * deletes expired banner rows for the stored country code, 1 shows the bottom bar, and any other
 * value refreshes the wallet amount text. It keeps only the MainActivity reference and the kind.
 * For kinds other than 0, run touches views, which Android allows only on the thread that created
 * them.
 */
package com.valmedor.activities;

import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.data.local.roomdb.DatabaseClient;
import com.valmedor.data.local.roomdb.dao.AppBannerDataDao;
import com.valmedor.data.local.roomdb.dao.AppBannerDataDao_Impl;
import com.valmedor.util.AppPref;
import com.valmedor.util.StringUtils;

public final class ActivityTask implements Runnable {
    /**
     * Selects the branch in run: 0, 1, or any other value.
     */
    public final int kind;
    public final MainActivity activity;

    public ActivityTask(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                MainActivity instance = MainActivity.instance;
                try {
                    String countryCode = mainActivity.sharedPrefUtil.getGenericString("COUNTRY_CODE");
                    AppBannerDataDao dao = DatabaseClient.getInstance(mainActivity.getApplicationContext()).appDatabase.appBannerDataDao();
                    // Rows are judged expired against the current wall-clock time in milliseconds.
                    // The cast to the generated implementation is what reaches deleteExpired.
                    Long now = System.currentTimeMillis();
                    ((AppBannerDataDao_Impl) dao).deleteExpired(countryCode, now);
                } catch (Exception e) {
                    // A failure in reading the preference or in deleting is only printed, so the
                    // task ends quietly and the old rows stay.
                    e.printStackTrace();
                }
                return;
            }
            case 1:
                // The main screen has no separate nav indicator view; its bottom bar (which marks the
                // selected tab) is shown.
                mainActivity.showBottomBar();
                return;
            default:
                // Shows the stored wallet_balance preference, formatted with the activity's
                // currency, in the toolbar's tv_wallet_amount.
                TextView walletAmountText = mainActivity.findViewById(R.id.tv_wallet_amount);
                // The view is looked up on each run and may be absent from the current layout; in
                // that case nothing is shown.
                if (walletAmountText != null) {
                    // The float balance is formatted as an amount first and then wrapped with the
                    // currency from getCurrencyId.
                    walletAmountText.setText(StringUtils.formatWithCurrency(mainActivity, mainActivity.getCurrencyId(), StringUtils.formatAmount(AppPref.getFloatPref(mainActivity, "wallet_balance"))));
                }
                return;
        }
    }
}
