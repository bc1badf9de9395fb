/*
 * Runs a JoinChannelActivity method that takes a long and the activity, with the long first. Code
 * 0 calls hideButtons, 1 calls initiateMessage and any other value calls updateWaitTime.
 */
package com.valmedor.zegocloud;

public final class JoinChannelLongRunnable
implements Runnable {
    public final int switching_field;
    public final JoinChannelActivity activity;
    public final long value;

    /**
     * With no code argument the selector is fixed at 1, so an instance built this way always leads
     * to initiateMessage.
     */
    public JoinChannelLongRunnable(long l, JoinChannelActivity joinChannelActivity) {
        this.switching_field = 1;
        this.activity = joinChannelActivity;
        this.value = l;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            default: {
                JoinChannelActivity.updateWaitTime(this.value, this.activity);
                return;
            }
            case 1: {
                JoinChannelActivity.initiateMessage(this.value, this.activity);
                return;
            }
            case 0: 
        }
        JoinChannelActivity.hideButtons(this.value, this.activity);
    }

    /**
     * Takes an explicit code; the parameter order is long, activity, code, unlike the two-argument
     * form.
     */
    public JoinChannelLongRunnable(long l, JoinChannelActivity joinChannelActivity, int n) {
        this.switching_field = n;
        this.value = l;
        this.activity = joinChannelActivity;
    }
}
