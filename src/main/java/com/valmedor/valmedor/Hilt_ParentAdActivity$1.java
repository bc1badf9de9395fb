package com.valmedor.valmedor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Only forwards to inject(); the activity's flag prevents a second injection.
 */
class Hilt_ParentAdActivity$1 implements OnContextAvailableListener {
    public Hilt_ParentAdActivity$1(Hilt_ParentAdActivity hilt_ParentAdActivity) {
        this.activity = hilt_ParentAdActivity;
    }

    public final Hilt_ParentAdActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
