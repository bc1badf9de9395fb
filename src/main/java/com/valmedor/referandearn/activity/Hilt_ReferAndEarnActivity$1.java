package com.valmedor.referandearn.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards the context-available callback to inject(); the context argument is not used.
 */
class Hilt_ReferAndEarnActivity$1 implements OnContextAvailableListener {
    public final Hilt_ReferAndEarnActivity activity;

    public Hilt_ReferAndEarnActivity$1(Hilt_ReferAndEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Runs when a context becomes available, so members are set before later subclass code
        // reads them.
        activity.inject();
    }
}
