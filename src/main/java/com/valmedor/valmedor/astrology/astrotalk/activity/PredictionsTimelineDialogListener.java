/*
 * Handles a PredictionsTimelineActivity dialog button with two codes. Action 0 only closes the
 * dialog, and any other action closes it and leaves, with option deciding where. Option 1 opens
 * login with the ad-free thank-you extra, option 2 opens nothing, and any other option opens login
 * with the two offer extras. The activity is finished on every non-zero action.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.content.Intent;
import android.view.View;

import com.valmedor.valmedor.tarotutil.TarotUtils;

/**
 * Click handler for the dialog buttons of PredictionsTimelineActivity.
 */
public final class PredictionsTimelineDialogListener implements View.OnClickListener {

    public final PredictionsTimelineActivity activity;
    public final int option;
    public final int action;

    public PredictionsTimelineDialogListener(PredictionsTimelineActivity activity, int option, int action) {
        this.action = action;
        this.activity = activity;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        int O = option;
        PredictionsTimelineActivity predictionsTimelineActivity = activity;
        switch (action) {
            case 0:
                int DEFAULT_ZERO = PredictionsTimelineActivity.DEFAULT_ZERO;
                // Both branches dismiss, so for action 0 the option makes no difference.
                if(O == 1 || O == 3){
                    predictionsTimelineActivity.dialog.dismiss();
                }else{
                    predictionsTimelineActivity.dialog.dismiss();
                }
                break;
            default:
                predictionsTimelineActivity.dialog.dismiss();
                // Example: action 1 with option 3 takes the else-if branch, starting login marked
                // as coming from offers without login.
                if (O == 1){
                    Intent loginIntent1 = TarotUtils.Companion.getLoginIntent(predictionsTimelineActivity
                        .contextActivity);
                    loginIntent1.putExtra("IS_COMING_FROM_ADFREE_THANKYOU", true);
                    predictionsTimelineActivity.startActivity(loginIntent1);
                    predictionsTimelineActivity.finish();
                }else if(O != 2){
                    Intent loginIntent = TarotUtils.Companion.getLoginIntent(predictionsTimelineActivity.contextActivity);
                    loginIntent.putExtra("IS_COMING_FROM_OFFERS", true);
                    loginIntent.putExtra("IS_COMING_FROM_OFFERS_WITHOUT_LOGIN", true);
                    predictionsTimelineActivity.startActivity(loginIntent);
                    predictionsTimelineActivity.finish();
                }
                // Runs for every non-zero action, including option 2 where no login screen is
                // started.
                predictionsTimelineActivity.finish();
                break;
        }
    }
}
