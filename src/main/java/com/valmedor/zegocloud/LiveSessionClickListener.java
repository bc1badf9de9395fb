/*
 * Forwards the clicked view and its ZegoLiveSessionFragment to one of seven handlers, picked by a
 * code fixed at construction.
 */
package com.valmedor.zegocloud;

import android.view.View;

public final class LiveSessionClickListener
implements View.OnClickListener {
    public final int switching_field;
    public final ZegoLiveSessionFragment fragment;

    public LiveSessionClickListener(ZegoLiveSessionFragment zegoLiveSessionFragment, int n) {
        this.switching_field = n;
        this.fragment = zegoLiveSessionFragment;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 falls out of the switch to setupWalletBalanceClickListener$lambda$25. Code 1 goes
        // to setupSendGiftViewListener$lambda$26, 2 to showCallPriceNudgeAlert$lambda$45, 3 to
        // showSankalpSheet$lambda$24 and 5 to handleViewClick. Code 4 and the default reach two
        // different runWaitingDialog handlers, so code 6 calls runWaitingDialog$lambda$17.
        switch (this.switching_field) {
            default: {
                ZegoLiveSessionFragment.runWaitingDialog$lambda$17(this.fragment, view);
                return;
            }
            case 5: {
                ZegoLiveSessionFragment.handleViewClick(this.fragment, view);
                return;
            }
            case 4: {
                ZegoLiveSessionFragment.runWaitingDialog$lambda$16(this.fragment, view);
                return;
            }
            case 3: {
                ZegoLiveSessionFragment.showSankalpSheet$lambda$24(this.fragment, view);
                return;
            }
            case 2: {
                ZegoLiveSessionFragment.showCallPriceNudgeAlert$lambda$45(this.fragment, view);
                return;
            }
            case 1: {
                ZegoLiveSessionFragment.setupSendGiftViewListener$lambda$26(this.fragment, view);
                return;
            }
            case 0: 
        }
        ZegoLiveSessionFragment.setupWalletBalanceClickListener$lambda$25(this.fragment, view);
    }
}
