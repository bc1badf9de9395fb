package com.valmedor.valmedor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * All work is delegated to inject(), whose flag keeps injection to a single run.
 */
class Hilt_FirebaseTopicThankYou$1 implements OnContextAvailableListener {
    public Hilt_FirebaseTopicThankYou$1(Hilt_FirebaseTopicThankYou hilt_FirebaseTopicThankYou) {
        this.activity = hilt_FirebaseTopicThankYou;
    }

    public final Hilt_FirebaseTopicThankYou activity;

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
