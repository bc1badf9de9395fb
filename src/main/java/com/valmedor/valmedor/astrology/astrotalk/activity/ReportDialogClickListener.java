/*
 * Handles the buttons of AstroTalkReportActivity's progress dialog; the action is fixed at
 * construction. Action 0 only dismisses the dialog. Action 1 dismisses it, starts MainActivity and
 * finishes the task's activities of the same affinity. Any other value dismisses it and opens the
 * login screen, flagged as coming from offers without login.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.content.Intent;
import android.view.View;

import com.valmedor.activities.MainActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;

public final class ReportDialogClickListener implements View.OnClickListener {
    // Selects which dialog action this listener performs
    public final int i;
    /**
     * Every action dismisses this activity's progressDialog first, so that dialog must exist
     * before a click arrives.
     */
    public final AstroTalkReportActivity activity;

    public ReportDialogClickListener(AstroTalkReportActivity tobActivity, int i) {
        this.i = i;
        this.activity = tobActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.i) {
            case 0:
                this.activity.progressDialog.dismiss();
                return;
            case 1:
                AstroTalkReportActivity tobActivity = this.activity;
                tobActivity.progressDialog.dismiss();
                tobActivity.startActivity(new Intent(tobActivity.context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // finishAffinity closes this activity and those below it with the same affinity,
                // so Back does not lead to the report again.
                tobActivity.finishAffinity();
                return;
            default:
                AstroTalkReportActivity tobActivity2 = this.activity;
                tobActivity2.progressDialog.dismiss();
                Intent loginIntent = TarotUtils.Companion.getLoginIntent(tobActivity2.context);
                loginIntent.putExtra("IS_COMING_FROM_OFFERS", true);
                loginIntent.putExtra("IS_COMING_FROM_OFFERS_WITHOUT_LOGIN", true);
                tobActivity2.startActivity(loginIntent);
                tobActivity2.finish();
                tobActivity2.finish();
                return;
        }
    }
}
