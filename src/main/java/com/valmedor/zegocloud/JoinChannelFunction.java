/*
 * Acts as a Function1 adapter that returns whatever the selected JoinChannelActivity method
 * returns. Code 0 treats the argument as a Boolean for registerWalletRefreshViewModel$lambda$24;
 * other codes treat it as a View for sendGiftClick$lambda$28.
 */
package com.valmedor.zegocloud;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class JoinChannelFunction
implements Function1 {
    public final int switching_field;
    public final JoinChannelActivity activity;

    public JoinChannelFunction(JoinChannelActivity joinChannelActivity, int n) {
        this.switching_field = n;
        this.activity = joinChannelActivity;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument's runtime type must match the code, or the cast throws ClassCastException
        // before any handler runs.
        switch (this.switching_field) {
            default: {
                return JoinChannelActivity.sendGiftClick$lambda$28(this.activity, (View)object);
            }
            case 0: 
        }
        return JoinChannelActivity.registerWalletRefreshViewModel$lambda$24(this.activity, (Boolean)object);
    }
}
