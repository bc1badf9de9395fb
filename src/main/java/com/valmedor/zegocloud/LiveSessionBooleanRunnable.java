/*
 * Lets a ZegoLiveSessionFragment method that takes one boolean run later through run(). Code 0
 * reaches showUIViewsForAudience$lambda$9, 1 reaches onCheckedChangedAction$lambda$12, 2 reaches
 * invokeShowUIViewsForAudience$lambda$21, and anything else reaches
 * showUIViewsForCoHost$lambda$33.
 */
package com.valmedor.zegocloud;

public final class LiveSessionBooleanRunnable
implements Runnable {
    public final int switching_field;
    public final ZegoLiveSessionFragment fragment;
    public final boolean flag;

    public LiveSessionBooleanRunnable(ZegoLiveSessionFragment zegoLiveSessionFragment, boolean bl, int n) {
        this.switching_field = n;
        this.fragment = zegoLiveSessionFragment;
        this.flag = bl;
    }

    @Override
    public final void run() {
        // Codes 0 and 2 reach two separate handlers, so they cannot stand in for each other. The
        // flag goes unchanged to whichever one runs.
        switch (this.switching_field) {
            default: {
                ZegoLiveSessionFragment.showUIViewsForCoHost$lambda$33(this.fragment, this.flag);
                return;
            }
            case 2: {
                ZegoLiveSessionFragment.invokeShowUIViewsForAudience$lambda$21(this.fragment, this.flag);
                return;
            }
            case 1: {
                ZegoLiveSessionFragment.onCheckedChangedAction$lambda$12(this.fragment, this.flag);
                return;
            }
            case 0: 
        }
        ZegoLiveSessionFragment.showUIViewsForAudience$lambda$9(this.fragment, this.flag);
    }
}
