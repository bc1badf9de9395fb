/*
 * Turns an alert button click in PlanTimelineActivity into one exit, chosen by the action code
 * given at construction. Each branch dismisses the activity's dialog first. Codes 1, 3 and 4 stop
 * there. Codes 2 and 5 start the app's launch intent and end the process. Code 0 returns to
 * MainActivity. Any other code opens login with the two offer extras.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.content.Intent;
import android.view.View;

import com.valmedor.activities.MainActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;

/**
 * Click handler for the alert buttons of PlanTimelineActivity.
 */
public final class PlanTimelineAlertListener implements View.OnClickListener {

    public final int action;
    public final PlanTimelineActivity activity;

    public PlanTimelineAlertListener(PlanTimelineActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final PlanTimelineActivity planTimelineActivity = activity;
        switch (action) {
            case 1:
                planTimelineActivity.dialog.dismiss();
                break;
            case 2:
                planTimelineActivity.dialog.dismiss();
                Intent mStartActivity = planTimelineActivity.hostActivity.getPackageManager()
                    .getLaunchIntentForPackage(planTimelineActivity.hostActivity
                        .getPackageName());
                // CLEAR_TOP and NEW_TASK are added to the package's launch intent, which is
                // started from hostActivity before System.exit(0), since no code after the exit
                // call runs.
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                planTimelineActivity.hostActivity.startActivity(mStartActivity);
                System.exit(0);
                break;
            case 3:
                planTimelineActivity.dialog.dismiss();
                break;
            case 4:
                planTimelineActivity.dialog.dismiss();
                break;
            case 5:
                planTimelineActivity.dialog.dismiss();
                // Case 5 matches case 2 except that finishAffinity first finishes every activity
                // of this task.
                planTimelineActivity.finishAffinity();
                Intent intent = planTimelineActivity.hostActivity.getPackageManager()
                    .getLaunchIntentForPackage(planTimelineActivity
                        .hostActivity.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                planTimelineActivity.hostActivity.startActivity(intent);
                System.exit(0);
                break;
            case 0:
                planTimelineActivity.dialog.dismiss();
                // Here finishAffinity runs before MainActivity is started, and the start call goes
                // through planTimelineActivity rather than hostActivity.
                planTimelineActivity.finishAffinity();
                planTimelineActivity.startActivity(new Intent(planTimelineActivity.hostActivity,
                    MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            default:
                // Reached by any code not listed above, for example 6 or -1.
                planTimelineActivity.dialog.dismiss();
                Intent loginIntent = TarotUtils.Companion.getLoginIntent(planTimelineActivity.hostActivity);
                loginIntent.putExtra("IS_COMING_FROM_OFFERS", true);
                loginIntent.putExtra("IS_COMING_FROM_OFFERS_WITHOUT_LOGIN", true);
                planTimelineActivity.startActivity(loginIntent);
                planTimelineActivity.finish();
                break;
        }
    }
}
