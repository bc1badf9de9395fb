package com.valmedor.valmedor.logins;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * This triggers injection when the activity's context becomes available. Repeat calls do nothing
 * because inject() checks its flag.
 */
class Hilt_PassKeyInfoActivity$1 implements OnContextAvailableListener {
    public final Hilt_PassKeyInfoActivity activity;

    public Hilt_PassKeyInfoActivity$1(Hilt_PassKeyInfoActivity hilt_PassKeyInfoActivity) {
        this.activity = hilt_PassKeyInfoActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
