/*
 * Hands an activity result to a ZegoLiveSessionFragment handler: code 0 goes to
 * setupStartForResult$lambda$0, and any other code goes to initGiftsOpener$lambda$5.
 */
package com.valmedor.zegocloud;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class LiveSessionActivityResultCallback
implements ActivityResultCallback {
    public final int switching_field;
    public final ZegoLiveSessionFragment fragment;

    public LiveSessionActivityResultCallback(ZegoLiveSessionFragment zegoLiveSessionFragment, int n) {
        this.switching_field = n;
        this.fragment = zegoLiveSessionFragment;
    }

    @Override
    public final void onActivityResult(Object object) {
        // Both branches cast the raw result to ActivityResult, so only contracts that produce an
        // ActivityResult fit; any other object throws ClassCastException.
        switch (this.switching_field) {
            default: {
                ZegoLiveSessionFragment.initGiftsOpener$lambda$5(this.fragment, (ActivityResult)object);
                return;
            }
            case 0: 
        }
        ZegoLiveSessionFragment.setupStartForResult$lambda$0(this.fragment, (ActivityResult)object);
    }
}
