package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the activity's injection as soon as its context is available, before its own setup code.
 */
class Hilt_CategoryDetailsOptimizedActivity$1 implements OnContextAvailableListener {
    public final Hilt_CategoryDetailsOptimizedActivity activity;

    public Hilt_CategoryDetailsOptimizedActivity$1(Hilt_CategoryDetailsOptimizedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
