/*
 * Calls a showWalletBalance handler with a flag and an item list on either screen. Code 0 treats
 * target as a JoinChannelActivity; any other code treats it as a ZegoLiveSessionFragment.
 */
package com.valmedor.zegocloud;

import java.util.List;

public final class JoinChannelObjectListRunnable
implements Runnable {
    public final int switching_field;
    /**
     * Typed as Object so that one class serves both screens. A target that does not match its code
     * makes the cast in run() throw ClassCastException.
     */
    public final Object target;
    public final boolean flag;
    public final List items;

    public JoinChannelObjectListRunnable(Object object, boolean bl, List list, int n) {
        this.switching_field = n;
        this.target = object;
        this.flag = bl;
        this.items = list;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            default: {
                ZegoLiveSessionFragment.showWalletBalanceBottomSheet$lambda$20((ZegoLiveSessionFragment)this.target, this.flag, this.items);
                return;
            }
            case 0: 
        }
        JoinChannelActivity.showWalletBalanceSheet$lambda$23((JoinChannelActivity)this.target, this.flag, this.items);
    }
}
