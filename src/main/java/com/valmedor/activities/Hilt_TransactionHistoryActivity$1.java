package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the activity's injection as soon as its context is available, before the activity's own
 * setup code.
 */
class Hilt_TransactionHistoryActivity$1 implements OnContextAvailableListener {
    public final Hilt_TransactionHistoryActivity activity;

    public Hilt_TransactionHistoryActivity$1(Hilt_TransactionHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
