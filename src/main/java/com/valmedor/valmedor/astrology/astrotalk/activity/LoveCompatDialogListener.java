/*
 * Maps the integer action fixed at construction to what a button in
 * LoveCompatibilityReportActivity's winner dialog does. Every branch first dismisses winnerDialog,
 * then either stays on the report, jumps to MainActivity, or opens the login screen.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.content.Intent;
import android.view.View;

import com.valmedor.activities.MainActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;

/**
 * Click handler for the dialog buttons of LoveCompatibilityReportActivity.
 */
public final class LoveCompatDialogListener implements View.OnClickListener {

    public final int action;
    public final LoveCompatibilityReportActivity activity;

    public LoveCompatDialogListener(LoveCompatibilityReportActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoveCompatibilityReportActivity loveCompatibilityReportActivity = activity;
        // Action 0 only closes the dialog. Action 1 starts MainActivity as a new task, then closes
        // every activity of this task with finishAffinity. Any other value, such as 2, opens
        // login.
        switch (action) {
            case 0:
                loveCompatibilityReportActivity.winnerDialog.dismiss();
                break;
            case 1:
                loveCompatibilityReportActivity.winnerDialog.dismiss();
                loveCompatibilityReportActivity.startActivity(new Intent(loveCompatibilityReportActivity.thisActivity,
                    MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                loveCompatibilityReportActivity.finishAffinity();
                break;
            default:
                loveCompatibilityReportActivity.winnerDialog.dismiss();
                Intent intent = TarotUtils.Companion.getLoginIntent(loveCompatibilityReportActivity.thisActivity);
                // Both offer extras are set to true on the login intent before it is started, and
                // the report activity is then finished.
                intent.putExtra("IS_COMING_FROM_OFFERS", true);
                intent.putExtra("IS_COMING_FROM_OFFERS_WITHOUT_LOGIN", true);
                loveCompatibilityReportActivity.startActivity(intent);
                loveCompatibilityReportActivity.finish();
                loveCompatibilityReportActivity.finish();
                break;
        }
    }
}
