/*
 * Acts as a Function1 adapter that returns whatever the chosen ZegoLiveSessionFragment method
 * returns. Every code except 2 treats the argument as a View; code 2 treats it as a ReqResponse
 * for invokeSendGiftsResponse$lambda$12.
 */
package com.valmedor.zegocloud;

import android.view.View;

import com.valmedor.api.ReqResponse;

import kotlin.jvm.functions.Function1;

public final class LiveSessionFunction
implements Function1 {
    public final int switching_field;
    public final ZegoLiveSessionFragment fragment;

    public LiveSessionFunction(ZegoLiveSessionFragment zegoLiveSessionFragment, int n) {
        this.switching_field = n;
        this.fragment = zegoLiveSessionFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Code 0 reaches setClickListeners$lambda$4 and code 1 reaches
        // setClickListeners$lambda$41, two separate handlers. Default reaches
        // onSendGiftButtonClicked$lambda$43, and a wrongly typed argument throws
        // ClassCastException.
        switch (this.switching_field) {
            default: {
                return ZegoLiveSessionFragment.onSendGiftButtonClicked$lambda$43(this.fragment, (View)object);
            }
            case 2: {
                return ZegoLiveSessionFragment.invokeSendGiftsResponse$lambda$12(this.fragment, (ReqResponse)object);
            }
            case 1: {
                return ZegoLiveSessionFragment.setClickListeners$lambda$41(this.fragment, (View)object);
            }
            case 0: 
        }
        return ZegoLiveSessionFragment.setClickListeners$lambda$4(this.fragment, (View)object);
    }
}
