/*
 * Runs one of seventeen no-argument handlers for a ZegoLiveSessionFragment, chosen by a fixed
 * code. Codes 14 and 15 call methods on ZegoLiveSessionFragment$setMessagingListener$1, and the
 * default calls ZegoLiveSessionFragment$startSessionTimer$1. The rest call ZegoLiveSessionFragment
 * directly, and each receives the fragment.
 */
package com.valmedor.zegocloud;

public final class LiveSessionTaskRunnable
implements Runnable {
    /**
     * Any int is accepted; 0 to 15 have named cases, and everything else reaches
     * startSessionTimer$lambda$0.
     */
    public final int switching_field;
    public final ZegoLiveSessionFragment fragment;

    public LiveSessionTaskRunnable(ZegoLiveSessionFragment zegoLiveSessionFragment, int n) {
        this.switching_field = n;
        this.fragment = zegoLiveSessionFragment;
    }

    @Override
    public final void run() {
        // Code 13 calls ZegoLiveSessionFragment.setMessagingListener$lambda$28 on the fragment
        // class itself. Code 14 calls setMessagingListener$lambda$29 on
        // ZegoLiveSessionFragment$setMessagingListener$1. The two are not interchangeable despite
        // the shared prefix.
        switch (this.switching_field) {
            default: {
                ZegoLiveSessionFragment$startSessionTimer$1.startSessionTimer$lambda$0(this.fragment);
                return;
            }
            case 15: {
                ZegoLiveSessionFragment$setMessagingListener$1.handleMessageOnUi(this.fragment);
                return;
            }
            case 14: {
                ZegoLiveSessionFragment$setMessagingListener$1.setMessagingListener$lambda$29(this.fragment);
                return;
            }
            case 13: {
                ZegoLiveSessionFragment.setMessagingListener$lambda$28(this.fragment);
                return;
            }
            case 12: {
                ZegoLiveSessionFragment.showCallConnectView$lambda$38(this.fragment);
                return;
            }
            case 11: {
                ZegoLiveSessionFragment.showSankalpSheet$lambda$23(this.fragment);
                return;
            }
            case 10: {
                ZegoLiveSessionFragment.clearZegoInit$lambda$22(this.fragment);
                return;
            }
            case 9: {
                ZegoLiveSessionFragment.showUIViewForToolbarWhenSelfCoHost$lambda$28(this.fragment);
                return;
            }
            case 8: {
                // Code 8 reaches invokeCoHostJoinObserverCallback$lambda$22, a different method
                // from invokeCoHostJoinSessionObserver$lambda$23, which LiveSessionObserver uses
                // for its code 2.
                ZegoLiveSessionFragment.invokeCoHostJoinObserverCallback$lambda$22(this.fragment);
                return;
            }
            case 7: {
                ZegoLiveSessionFragment.showUIViewsWhenOtherUserConnectedAsCostHost$lambda$37(this.fragment);
                return;
            }
            case 6: {
                ZegoLiveSessionFragment.runWalletBalanceAndExpertPriceApi$lambda$8(this.fragment);
                return;
            }
            case 5: {
                ZegoLiveSessionFragment.invokeUpdateUIForWaitTime$lambda$22(this.fragment);
                return;
            }
            case 4: {
                ZegoLiveSessionFragment.runRequiredNameDialog$lambda$3(this.fragment);
                return;
            }
            case 3: {
                ZegoLiveSessionFragment.showWaitingSheet$lambda$28(this.fragment);
                return;
            }
            case 2: {
                ZegoLiveSessionFragment.hideUIViewsWhenOtherUserDisconnectedAsCoHost$lambda$34(this.fragment);
                return;
            }
            case 1: {
                ZegoLiveSessionFragment.onGuestUserScheduledChannelDetailReady$lambda$1(this.fragment);
                return;
            }
            case 0: 
        }
        // Code 0 has no body, falls out of the switch and ends here at handleLapsedTime$lambda$2.
        ZegoLiveSessionFragment.handleLapsedTime$lambda$2(this.fragment);
    }
}
