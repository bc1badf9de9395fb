package com.valmedor.valmedor.logins;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * This listener runs member injection when the activity's context becomes available. It holds the
 * activity strongly.
 */
class Hilt_LoginViaOtherOptionsActivity$1 implements OnContextAvailableListener {
    public final Hilt_LoginViaOtherOptionsActivity activity;

    public Hilt_LoginViaOtherOptionsActivity$1(Hilt_LoginViaOtherOptionsActivity hilt_LoginViaOtherOptionsActivity) {
        this.activity = hilt_LoginViaOtherOptionsActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
