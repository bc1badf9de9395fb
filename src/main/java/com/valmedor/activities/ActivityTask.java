package com.valmedor.activities;

import com.valmedor.data.local.roomdb.DatabaseClient;
import com.valmedor.data.local.roomdb.dao.AppBannerDataDao;
import com.valmedor.data.local.roomdb.dao.AppBannerDataDao_Impl;
import com.valmedor.util.AppPref;
import com.valmedor.util.StringUtils;

/**
 * MainActivity work chosen by kind: 0 purges banners, 1 shows the nav indicator, anything else
 * refreshes the wallet text.
 */
public final class ActivityTask implements Runnable {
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
                    AppBannerDataDao dao = DatabaseClient.getInstance(mainActivity.appContext).appDatabase.appBannerDataDao();
                    // Banners for the stored country code are deleted if expired as of now, in
                    // epoch ms.
                    Long now = System.currentTimeMillis();
                    ((AppBannerDataDao_Impl) dao).deleteExpired(countryCode, now);
                } catch (Exception e) {
                    // Errors are only printed, so a failed purge leaves the banners and the task
                    // still returns.
                    e.printStackTrace();
                }
                return;
            }
            case 1:
                // The indicator is positioned on the selected tab before it becomes visible.
                mainActivity.animateNavIndicator(mainActivity.bottomNavigation.getSelectedItemId());
                mainActivity.navIndicator.setVisibility(0);
                return;
            default:
                // Shows the stored wallet_balance preference, formatted with the activity's
                // currency.
                mainActivity.walletAmountText.setText(StringUtils.formatWithCurrency(mainActivity, mainActivity.currencyId, StringUtils.formatAmount(AppPref.getFloatPref(mainActivity, "wallet_balance"))));
                return;
        }
    }
}
