/*
 * Click handler for the buttons of LifeReportActivity's loginDialog. Every mode dismisses the
 * dialog first. Modes 0 and 1 then finish the activity. Any other mode opens the intent from
 * TarotUtils.getLoginIntent, with two boolean offer extras set to true, before finishing.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.content.Intent;
import android.view.View;

import com.valmedor.valmedor.tarotutil.TarotUtils;

public final class ReportDismissClickListener implements View.OnClickListener {

    public final LifeReportActivity activity;
    /**
     * Selects the branch in onClick: 0 and 1 only close, while any other value also opens the
     * login screen.
     */
    public final int mode;

    public ReportDismissClickListener(LifeReportActivity lifeReportActivity, int mode) {
        this.mode = mode;
        this.activity = lifeReportActivity;
    }

    @Override
    public final void onClick(View v) {

        switch (this.mode) {
            case 0:
                LifeReportActivity lifeReportActivity = this.activity;
                // The dialog is dismissed before finish so it is not left attached to a closing
                // activity.
                lifeReportActivity.loginDialog.dismiss();
                lifeReportActivity.finish();
                return;
            case 1:
                LifeReportActivity lifeReportActivity1 = this.activity;
                lifeReportActivity1.loginDialog.dismiss();
                lifeReportActivity1.finish();
                return;
            default:
                LifeReportActivity lifeReportActivity2 = this.activity;
                lifeReportActivity2.loginDialog.dismiss();

                // The login intent is built from the activity's context field, but startActivity
                // is called on the activity itself.
                LifeReportActivity activity = lifeReportActivity2.context;
                TarotUtils.Companion utils = TarotUtils.companion;
                Intent intent = utils.getLoginIntent(activity);
                // The extras are keyed by plain strings, so the names here must match the ones the
                // receiving screen reads.
                intent.putExtra("IS_COMING_FROM_OFFERS", true);
                intent.putExtra("IS_COMING_FROM_OFFERS_WITHOUT_LOGIN", true);
                // The login screen is started before finish, so it opens as this report screen
                // closes.
                lifeReportActivity2.startActivity(intent);
                lifeReportActivity2.finish();
                lifeReportActivity2.finish();
        }
    }
}
