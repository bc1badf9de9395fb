/*
 * Holds a ZegoLiveSessionFragment and a fixed code so that one of thirty no-argument fragment
 * handlers runs when run() is called. Codes 0 to 28 each have their own handler, and any other
 * value falls to invokeUpdateUIForCallEnd$lambda$32. Each instance keeps its code for life, so
 * running it several times repeats the same action.
 */
package com.valmedor.zegocloud;

public final class LiveSessionRunnable
implements Runnable {
    /**
     * Any int is accepted; only 0 to 28 reach a named case.
     */
    public final int switching_field;
    public final ZegoLiveSessionFragment fragment;

    public LiveSessionRunnable(ZegoLiveSessionFragment zegoLiveSessionFragment, int n) {
        this.switching_field = n;
        this.fragment = zegoLiveSessionFragment;
    }

    @Override
    public final void run() {
        // Some worked cases: code 0 has an empty case, leaves the switch and runs
        // runPujaSessionUiUpdate$lambda$38. Code 28 runs
        // invokeUpdateWaitListForHourGlass$lambda$14, and code 29 or -1 runs the default.
        // Renumbering a case changes behaviour for every instance built with that number.
        switch (this.switching_field) {
            default: {
                // Default catches every out-of-range code, so an unexpected number runs this
                // handler instead of failing.
                ZegoLiveSessionFragment.invokeUpdateUIForCallEnd$lambda$32(this.fragment);
                return;
            }
            case 28: {
                ZegoLiveSessionFragment.invokeUpdateWaitListForHourGlass$lambda$14(this.fragment);
                return;
            }
            case 27: {
                ZegoLiveSessionFragment.invokeLeaveCoHostAndJoinAudience$lambda$46(this.fragment);
                return;
            }
            case 26: {
                ZegoLiveSessionFragment.invokeSendGiftBottomSheet$lambda$22(this.fragment);
                return;
            }
            case 25: {
                ZegoLiveSessionFragment.updateCoHostState$lambda$16(this.fragment);
                return;
            }
            case 24: {
                ZegoLiveSessionFragment.hideWaitingLayout$lambda$30(this.fragment);
                return;
            }
            case 23: {
                // Codes 18 and 23 reach invokeOnClickPrimary$lambda$30 and
                // invokeOnClickSecondary$lambda$31. Codes 21 and 16 reach
                // onPrimaryActionClicked$lambda$18 and onSecondaryActionClicked$lambda$17. These
                // are four separate targets.
                ZegoLiveSessionFragment.invokeOnClickSecondary$lambda$31(this.fragment);
                return;
            }
            case 22: {
                // Codes 22 and 20 reach two different onClickAction handlers, $42 and $44.
                ZegoLiveSessionFragment.onClickAction$lambda$42(this.fragment);
                return;
            }
            case 21: {
                ZegoLiveSessionFragment.onPrimaryActionClicked$lambda$18(this.fragment);
                return;
            }
            case 20: {
                ZegoLiveSessionFragment.onClickAction$lambda$44(this.fragment);
                return;
            }
            case 19: {
                ZegoLiveSessionFragment.onOptionsClicked$lambda$29(this.fragment);
                return;
            }
            case 18: {
                ZegoLiveSessionFragment.invokeOnClickPrimary$lambda$30(this.fragment);
                return;
            }
            case 17: {
                ZegoLiveSessionFragment.invokeOnClickLambda$lambda$47(this.fragment);
                return;
            }
            case 16: {
                ZegoLiveSessionFragment.onSecondaryActionClicked$lambda$17(this.fragment);
                return;
            }
            case 15: {
                ZegoLiveSessionFragment.resetListData$lambda$35(this.fragment);
                return;
            }
            case 14: {
                ZegoLiveSessionFragment.invokeAddMsgBottomSheet$lambda$16(this.fragment);
                return;
            }
            case 13: {
                ZegoLiveSessionFragment.invokeDisconnectWaitListConfirmation$lambda$21(this.fragment);
                return;
            }
            case 12: {
                // Codes 12 and 5 reach two separate handlers,
                // dismissEndSessionLoadingDialog$lambda$9 and dismissLoadingDialog$lambda$10.
                ZegoLiveSessionFragment.dismissEndSessionLoadingDialog$lambda$9(this.fragment);
                return;
            }
            case 11: {
                ZegoLiveSessionFragment.onEndSessionDismissed$lambda$8(this.fragment);
                return;
            }
            case 10: {
                ZegoLiveSessionFragment.showMenuBottomSheetDialog2$lambda$31(this.fragment);
                return;
            }
            case 9: {
                ZegoLiveSessionFragment.invokeSetExpertCallPrice$lambda$19(this.fragment);
                return;
            }
            case 8: {
                ZegoLiveSessionFragment.invokeUserBlockedPopUp$lambda$18(this.fragment);
                return;
            }
            case 7: {
                ZegoLiveSessionFragment.invokeSetupConnectCallBottomSheet$lambda$15(this.fragment);
                return;
            }
            case 6: {
                ZegoLiveSessionFragment.refreshWalletBalanceUi(this.fragment);
                return;
            }
            case 5: {
                ZegoLiveSessionFragment.dismissLoadingDialog$lambda$10(this.fragment);
                return;
            }
            case 4: {
                ZegoLiveSessionFragment.exitFromLiveSession$lambda$45(this.fragment);
                return;
            }
            case 3: {
                ZegoLiveSessionFragment.invokeWalletBalanceObserverCallback$lambda$5(this.fragment);
                return;
            }
            case 2: {
                ZegoLiveSessionFragment.initializeUi$lambda$1(this.fragment);
                return;
            }
            case 1: {
                ZegoLiveSessionFragment.invokeOnConnectBtnClick$lambda$36(this.fragment);
                return;
            }
            case 0: 
        }
        // Only code 0 arrives here, since every named case returns.
        ZegoLiveSessionFragment.runPujaSessionUiUpdate$lambda$38(this.fragment);
    }
}
