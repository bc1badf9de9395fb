/*
 * Runs one of twelve no-argument handlers for a JoinChannelActivity, selected by a fixed code.
 * Most are static methods on JoinChannelActivity. Codes 9 and 10 call methods on
 * JoinChannelActivity$setMessagingListener$1, and the default calls
 * JoinChannelActivity$startSessionTimer$1; each still receives the activity.
 */
package com.valmedor.zegocloud;

public final class JoinChannelTaskRunnable
implements Runnable {
    public final int switching_field;
    public final JoinChannelActivity activity;

    public JoinChannelTaskRunnable(JoinChannelActivity joinChannelActivity, int n) {
        this.switching_field = n;
        this.activity = joinChannelActivity;
    }

    @Override
    public final void run() {
        // Code 0 exits the switch to showLoginPopup$lambda$26. Codes 3 and 4 reach two different
        // observeViewModel handlers, $5 and $14. Any code above 10 or below 0 runs
        // showApoBarForViewer$lambda$11.
        switch (this.switching_field) {
            default: {
                JoinChannelActivity$startSessionTimer$1.showApoBarForViewer$lambda$11(this.activity);
                return;
            }
            case 10: {
                JoinChannelActivity$setMessagingListener$1.updateMemberListLogic$lambda$36(this.activity);
                return;
            }
            case 9: {
                JoinChannelActivity$setMessagingListener$1.checkAppUpdates$lambda$35(this.activity);
                return;
            }
            case 8: {
                JoinChannelActivity.onMenuClicked$lambda$39(this.activity);
                return;
            }
            case 7: {
                JoinChannelActivity.updateApoUi$lambda$37(this.activity);
                return;
            }
            case 6: {
                JoinChannelActivity.updateCommentList$lambda$40(this.activity);
                return;
            }
            case 5: {
                JoinChannelActivity.endCall$lambda$6(this.activity);
                return;
            }
            case 4: {
                JoinChannelActivity.observeViewModel$lambda$14(this.activity);
                return;
            }
            case 3: {
                JoinChannelActivity.observeViewModel$lambda$5(this.activity);
                return;
            }
            case 2: {
                JoinChannelActivity.hideCallConnectView$lambda$4(this.activity);
                return;
            }
            case 1: {
                JoinChannelActivity.displayReceivedMessage$lambda$41(this.activity);
                return;
            }
            case 0: 
        }
        // Reached only for code 0, because every named case returns.
        JoinChannelActivity.showLoginPopup$lambda$26(this.activity);
    }
}
