package com.valmedor.valmedor.logins;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * This calls inject() on context availability, and inject() ignores any repeat dispatch.
 */
class Hilt_TutorialActivity$1 implements OnContextAvailableListener {
    public final Hilt_TutorialActivity activity;

    public Hilt_TutorialActivity$1(Hilt_TutorialActivity hilt_TutorialActivity) {
        this.activity = hilt_TutorialActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
