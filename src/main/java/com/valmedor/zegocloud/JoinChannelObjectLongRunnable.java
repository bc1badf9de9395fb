/*
 * Calls the startSessionTimerForViewers handler of either screen with a long and a boolean. Code 0
 * casts target to JoinChannelActivity; other codes cast it to ZegoLiveSessionFragment.
 */
package com.valmedor.zegocloud;

public final class JoinChannelObjectLongRunnable
implements Runnable {
    public final int switching_field;
    public final Object target;
    public final long value;
    public final boolean flag;

    public JoinChannelObjectLongRunnable(Object object, long l, boolean bl, int n) {
        this.switching_field = n;
        this.target = object;
        this.value = l;
        this.flag = bl;
    }

    @Override
    public final void run() {
        // Code and target type must be paired. For example, code 0 with a ZegoLiveSessionFragment
        // target fails at the cast before the timer call.
        switch (this.switching_field) {
            default: {
                ZegoLiveSessionFragment.invokeStartSessionTimerForViewers$lambda$12((ZegoLiveSessionFragment)this.target, this.value, this.flag);
                return;
            }
            case 0: 
        }
        JoinChannelActivity.startSessionTimerForViewers$lambda$12((JoinChannelActivity)this.target, this.value, this.flag);
    }
}
