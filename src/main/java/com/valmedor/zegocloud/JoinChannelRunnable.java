/*
 * Holds a JoinChannelActivity and a code so that one of thirty no-argument activity handlers can
 * run later through run(). The code is fixed at construction, so each instance performs the same
 * action however often it runs. Codes 0 to 28 each name one handler, and every other value falls
 * to the default one.
 */
package com.valmedor.zegocloud;

public final class JoinChannelRunnable
implements Runnable {
    /**
     * Any int is accepted. Only 0 to 28 reach a named case; negative or larger values select
     * updateEnabledStates$lambda$19.
     */
    public final int switching_field;
    public final JoinChannelActivity activity;

    public JoinChannelRunnable(JoinChannelActivity joinChannelActivity, int n) {
        this.switching_field = n;
        this.activity = joinChannelActivity;
    }

    @Override
    public final void run() {
        // Some worked cases: code 28 runs applyPendingUiUpdate. Code 0 matches its empty case,
        // leaves the switch and runs showApoBar$lambda$27. Code 29 goes to default.
        switch (this.switching_field) {
            default: {
                // Default also catches any code that has no case of its own, so a new handler
                // needs both a case label here and the matching number passed to the constructor.
                JoinChannelActivity.updateEnabledStates$lambda$19(this.activity);
                return;
            }
            case 28: {
                JoinChannelActivity.applyPendingUiUpdate(this.activity);
                return;
            }
            case 27: {
                JoinChannelActivity.hideUIViewsWhenCoHostDisconnected$lambda$7(this.activity);
                return;
            }
            case 26: {
                JoinChannelActivity.updateENLogic$lambda$18(this.activity);
                return;
            }
            case 25: {
                JoinChannelActivity.showWaitListDisconnectDialog$lambda$17(this.activity);
                return;
            }
            case 24: {
                JoinChannelActivity.handleWaitTimeUI$lambda$16(this.activity);
                return;
            }
            case 23: {
                JoinChannelActivity.showInitialCALayout$lambda$15(this.activity);
                return;
            }
            case 22: {
                JoinChannelActivity.addSpeakerPosition$lambda$14(this.activity);
                return;
            }
            case 21: {
                JoinChannelActivity.initComponent$lambda$13(this.activity);
                return;
            }
            case 20: {
                JoinChannelActivity.lambda$checkAppUpdates$10(this.activity);
                return;
            }
            case 19: {
                JoinChannelActivity.clearListener$lambda$12(this.activity);
                return;
            }
            case 18: {
                // Codes 2, 15, 16 and 18 each reach a different lambda$onCheckedChangedAction
                // handler. Swapping these numbers changes which step runs, with no compile error.
                JoinChannelActivity.lambda$onCheckedChangedAction$21(this.activity);
                return;
            }
            case 17: {
                JoinChannelActivity.resetFrame$lambda$11(this.activity);
                return;
            }
            case 16: {
                JoinChannelActivity.lambda$onCheckedChangedAction$22(this.activity);
                return;
            }
            case 15: {
                JoinChannelActivity.lambda$onCheckedChangedAction$20(this.activity);
                return;
            }
            case 14: {
                // Codes 5 and 14 likewise reach two separate onCoHostClicked handlers, $17 and
                // $24.
                JoinChannelActivity.lambda$onCoHostClicked$24(this.activity);
                return;
            }
            case 13: {
                JoinChannelActivity.lambda$hideApoBar$5(this.activity);
                return;
            }
            case 12: {
                JoinChannelActivity.handleSubscribed$lambda$0(this.activity);
                return;
            }
            case 11: {
                JoinChannelActivity.onMenuClicked$lambda$4(this.activity);
                return;
            }
            case 10: {
                JoinChannelActivity.lambda$checkConnectStatus$8(this.activity);
                return;
            }
            case 9: {
                JoinChannelActivity.onSendGiftClicked$lambda$3(this.activity);
                return;
            }
            case 8: {
                JoinChannelActivity.onSendGiftClicked$lambda$2(this.activity);
                return;
            }
            case 7: {
                JoinChannelActivity.setClickListeners$lambda$1(this.activity);
                return;
            }
            case 6: {
                JoinChannelActivity.updateSpeakingState$lambda$25(this.activity);
                return;
            }
            case 5: {
                JoinChannelActivity.lambda$onCoHostClicked$17(this.activity);
                return;
            }
            case 4: {
                JoinChannelActivity.lambda$endSession$7(this.activity);
                return;
            }
            case 3: {
                JoinChannelActivity.lambda$updateRotation$3(this.activity);
                return;
            }
            case 2: {
                JoinChannelActivity.lambda$onCheckedChangedAction$29(this.activity);
                return;
            }
            case 1: {
                JoinChannelActivity.hideMessageButton$lambda$26(this.activity);
                return;
            }
            case 0: 
        }
        // Reached only by code 0, which has no body of its own and exits the switch to this call.
        JoinChannelActivity.showApoBar$lambda$27(this.activity);
    }
}
