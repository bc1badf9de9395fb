/*
 * Handles a PlanTimelineActivity dialog button with two codes. Action chooses between only closing
 * the dialog (0) and closing then leaving (any other value), and option chooses where leaving
 * goes. Option 1 opens login with the ad-free thank-you extra, option 2 starts nothing, and any
 * other option opens login with the two offer extras.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.content.Intent;
import android.view.View;

import com.valmedor.valmedor.tarotutil.TarotUtils;

/**
 * Click handler for the dialog buttons of PlanTimelineActivity.
 */
public final class PlanTimelineDialogListener implements View.OnClickListener {

    public final int action;
    public final int option;
    public final PlanTimelineActivity activity;

    public PlanTimelineDialogListener(PlanTimelineActivity activity, int option, int action) {
        this.action = action;
        this.activity = activity;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        final int O = option;
        final PlanTimelineActivity planTimelineActivity = activity;
        switch (action) {
            case 0:
                int DEFAULT_CODE = PlanTimelineActivity.DEFAULT_CODE;
                // With action 0 the dialog is dismissed whatever the option is.
                if(O == 1 || O == 3){
                    planTimelineActivity.dialog.dismiss();
                }else{
                    planTimelineActivity.dialog.dismiss();
                }
                break;
            default:
                planTimelineActivity.dialog.dismiss();
                // Example: option 2 with action 1 skips both login branches, so the dialog is
                // dismissed and the activity is only finished by the call below.
                if (O == 1) {
                    Intent loginIntent1 = TarotUtils.Companion.getLoginIntent(planTimelineActivity.hostActivity);
                    loginIntent1.putExtra("IS_COMING_FROM_ADFREE_THANKYOU", true);
                    planTimelineActivity.startActivity(loginIntent1);
                    planTimelineActivity.finish();
                } else if(O != 2) {
                    Intent loginIntent = TarotUtils.Companion.getLoginIntent(planTimelineActivity.hostActivity);
                    loginIntent.putExtra("IS_COMING_FROM_OFFERS", true);
                    loginIntent.putExtra("IS_COMING_FROM_OFFERS_WITHOUT_LOGIN", true);
                    planTimelineActivity.startActivity(loginIntent);
                    planTimelineActivity.finish();
                }
                planTimelineActivity.finish();
                break;
        }
    }
}
