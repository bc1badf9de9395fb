/*
 * Turns an alert button click in PredictionsTimelineActivity into one exit, picked by the action
 * code fixed at construction. Every branch dismisses the activity's dialog first. Codes 0, 2 and 4
 * stop there. Codes 1 and 5 start the app's launch intent from contextActivity and end the
 * process. Code 3 returns to MainActivity. Any other code opens login with the two offer extras.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.content.Intent;
import android.view.View;

import com.valmedor.activities.MainActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;

/**
 * Click handler for the alert buttons of PredictionsTimelineActivity.
 */
public final class PredictionsTimelineAlertListener implements View.OnClickListener {

    public final PredictionsTimelineActivity activity;
    public final int action;

    public PredictionsTimelineAlertListener(PredictionsTimelineActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final PredictionsTimelineActivity predictionsTimelineActivity = activity;
        // The numbering differs from PlanTimelineAlertListener: here 1 restarts the app and 3 goes
        // to MainActivity.
        switch (action) {
            case 0:
                predictionsTimelineActivity.dialog.dismiss();
                break;
            case 1:
                predictionsTimelineActivity.dialog.dismiss();
                // The package's launch intent gets CLEAR_TOP and NEW_TASK and is started before
                // System.exit(0), because nothing after the exit call runs.
                Intent mStartActivity = predictionsTimelineActivity.contextActivity
                        .getPackageManager().getLaunchIntentForPackage(
                                predictionsTimelineActivity.contextActivity.getPackageName());
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                predictionsTimelineActivity.contextActivity.startActivity(mStartActivity);
                System.exit(0);
                break;
            case 2:
                predictionsTimelineActivity.dialog.dismiss();
                break;
            case 3:
                predictionsTimelineActivity.dialog.dismiss();
                // All activities of this task are finished before MainActivity is started as a new
                // task from this activity.
                predictionsTimelineActivity.finishAffinity();
                predictionsTimelineActivity.startActivity(new Intent(predictionsTimelineActivity
                                .contextActivity,
                        MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 4:
                predictionsTimelineActivity.dialog.dismiss();
                break;
            case 5:
                predictionsTimelineActivity.dialog.dismiss();
                // Same restart as case 1, preceded by finishAffinity so the task's activities are
                // finished first.
                predictionsTimelineActivity.finishAffinity();

                Intent intent = predictionsTimelineActivity.contextActivity.getPackageManager()
                        .getLaunchIntentForPackage(predictionsTimelineActivity
                                .contextActivity.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                predictionsTimelineActivity.contextActivity.startActivity(intent);
                System.exit(0);
                break;
            default:
                // Any code outside 0 to 5, for example 6, lands here and leaves for the login
                // screen, finishing this activity.
                predictionsTimelineActivity.dialog.dismiss();
                Intent loginIntent = TarotUtils.Companion
                        .getLoginIntent(predictionsTimelineActivity.contextActivity);
                loginIntent.putExtra("IS_COMING_FROM_OFFERS", true);
                loginIntent.putExtra("IS_COMING_FROM_OFFERS_WITHOUT_LOGIN", true);
                predictionsTimelineActivity.startActivity(loginIntent);
                predictionsTimelineActivity.finish();
                break;
        }
    }

}
