/*
 * Routes a tap on the result screen's back control to the activity's own back handling, so the tap
 * behaves the same as pressing the system back key.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import android.view.View;

public final class ResultBackClickListener implements View.OnClickListener {
    public final TarotResultActivity activity;

    public ResultBackClickListener(TarotResultActivity tarotResultActivity) {
        this.activity = tarotResultActivity;
    }

    @Override
    public final void onClick(View view) {
        TarotResultActivity resultActivity = this.activity;
        
        int defaultValue = TarotResultActivity.defaultValue;
        resultActivity.onBackPressed();
    }
}
