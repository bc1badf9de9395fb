/*
 * Captures a JoinChannelActivity and a boolean so that a one-flag activity method can run later
 * through run(). Code 0 picks showMicButton, 1 picks showSwitchCameraButton, 2 picks
 * showViewForAudience, and any other value picks startShowChat.
 */
package com.valmedor.zegocloud;

public final class JoinChannelBooleanRunnable
implements Runnable {
    public final int switching_field;
    public final JoinChannelActivity activity;
    /**
     * Handed unchanged to whichever method the code selects; nothing here inverts or checks it.
     */
    public final boolean flag;

    public JoinChannelBooleanRunnable(JoinChannelActivity joinChannelActivity, boolean bl, int n) {
        this.switching_field = n;
        this.activity = joinChannelActivity;
        this.flag = bl;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            default: {
                JoinChannelActivity.startShowChat(this.activity, this.flag);
                return;
            }
            case 2: {
                JoinChannelActivity.showViewForAudience(this.activity, this.flag);
                return;
            }
            case 1: {
                JoinChannelActivity.showSwitchCameraButton(this.activity, this.flag);
                return;
            }
            case 0: 
        }
        JoinChannelActivity.showMicButton(this.activity, this.flag);
    }
}
