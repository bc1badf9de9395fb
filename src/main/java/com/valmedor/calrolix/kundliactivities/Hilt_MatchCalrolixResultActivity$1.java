package com.valmedor.calrolix.kundliactivities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards the context-available callback to inject(); the context argument is not used.
 */
class Hilt_MatchCalrolixResultActivity$1 implements OnContextAvailableListener {

    public final Hilt_MatchCalrolixResultActivity activity;

    public Hilt_MatchCalrolixResultActivity$1(Hilt_MatchCalrolixResultActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
