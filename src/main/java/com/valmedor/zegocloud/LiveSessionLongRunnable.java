/*
 * Runs a ZegoLiveSessionFragment method that takes a long and the fragment, with the long first.
 * Code 0 calls invokeSetWaitingTimeToUIBtn$lambda$20, 1 calls onQueueUserChanged$lambda$43, and
 * any other code calls handleFetchQueueData$lambda$1.
 */
package com.valmedor.zegocloud;

public final class LiveSessionLongRunnable
implements Runnable {
    public final int switching_field;
    public final ZegoLiveSessionFragment fragment;
    public final long value;

    /**
     * The two-argument form fixes the code at 0, so it always leads to
     * invokeSetWaitingTimeToUIBtn$lambda$20.
     */
    public LiveSessionLongRunnable(long l, ZegoLiveSessionFragment zegoLiveSessionFragment) {
        this.switching_field = 0;
        this.fragment = zegoLiveSessionFragment;
        this.value = l;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            default: {
                ZegoLiveSessionFragment.handleFetchQueueData$lambda$1(this.value, this.fragment);
                return;
            }
            case 1: {
                ZegoLiveSessionFragment.onQueueUserChanged$lambda$43(this.value, this.fragment);
                return;
            }
            case 0: 
        }
        ZegoLiveSessionFragment.invokeSetWaitingTimeToUIBtn$lambda$20(this.value, this.fragment);
    }

    /**
     * Takes an explicit code; the parameter order is long, fragment, code.
     */
    public LiveSessionLongRunnable(long l, ZegoLiveSessionFragment zegoLiveSessionFragment, int n) {
        this.switching_field = n;
        this.value = l;
        this.fragment = zegoLiveSessionFragment;
    }
}
