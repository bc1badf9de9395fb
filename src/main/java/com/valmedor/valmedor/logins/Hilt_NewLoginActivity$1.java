package com.valmedor.valmedor.logins;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * This calls inject() on context availability, and inject() ignores any repeat dispatch.
 */
class Hilt_NewLoginActivity$1 implements OnContextAvailableListener {
    public final Hilt_NewLoginActivity activity;

    public Hilt_NewLoginActivity$1(Hilt_NewLoginActivity hilt_NewLoginActivity) {
        this.activity = hilt_NewLoginActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
