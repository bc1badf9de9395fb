package com.valmedor.puja;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards the context-available callback to inject(); the context argument is not used.
 */
class Hilt_PujaSearchActivtiy$1 implements OnContextAvailableListener {
    public final Hilt_PujaSearchActivtiy activity;

    public Hilt_PujaSearchActivtiy$1(Hilt_PujaSearchActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Runs when a context becomes available, so members are set before later subclass code
        // reads them.
        activity.inject();
    }
}
