/*
 * Passes an activity result to one of two JoinChannelActivity handlers: code 0 reaches
 * setupStartActivityLauncher$lambda$3, and any other code reaches initGiftsLauncher$lambda$4.
 */
package com.valmedor.zegocloud;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class JoinChannelActivityResultCallback
implements ActivityResultCallback {
    public final int switching_field;
    public final JoinChannelActivity activity;

    public JoinChannelActivityResultCallback(JoinChannelActivity joinChannelActivity, int n) {
        this.switching_field = n;
        this.activity = joinChannelActivity;
    }

    @Override
    public final void onActivityResult(Object object) {
        // Both branches cast the raw result to ActivityResult, so this callback only fits
        // contracts whose output is an ActivityResult; any other object throws ClassCastException.
        switch (this.switching_field) {
            default: {
                JoinChannelActivity.initGiftsLauncher$lambda$4(this.activity, (ActivityResult)object);
                return;
            }
            case 0: 
        }
        JoinChannelActivity.setupStartActivityLauncher$lambda$3(this.activity, (ActivityResult)object);
    }
}
