/*
 * Acts as an androidx Observer that feeds each new value to a JoinChannelActivity handler picked
 * by a fixed code. Each code expects one value type and casts to it before the call.
 */
package com.valmedor.zegocloud;

import androidx.lifecycle.Observer;

import com.valmedor.agora.agoraNetworkutils.NetworkResult;
import com.valmedor.model.GuestUserScheduledChannelDetailResult;
import com.valmedor.model.response.GiftsListResponseModel;
import com.valmedor.model.response.OperationResponse;
import com.valmedor.model.response.WalletBalanceAndExpertPriceResponse;

public final class JoinChannelObserver
implements Observer {
    /**
     * Codes 0 to 7 select typed handlers; any other code reaches onObservedValueChanged with the
     * value uncast.
     */
    public final int switching_field;
    public final JoinChannelActivity activity;

    public JoinChannelObserver(JoinChannelActivity joinChannelActivity, int n) {
        this.switching_field = n;
        this.activity = joinChannelActivity;
    }

    @Override
    public final void onChanged(Object object) {
        // The expected types are: 0 WalletBalanceAndExpertPriceResponse; 1 and 2 NetworkResult,
        // for co-host join and end session; 3 GuestUserScheduledChannelDetailResult; 4 and 5
        // Integer, for add and remove favourite; 6 OperationResponse; 7 GiftsListResponseModel. A
        // value of the wrong type throws ClassCastException before its handler runs.
        switch (this.switching_field) {
            default: {
                // Only this branch skips the cast, so it accepts a value of any type.
                JoinChannelActivity.onObservedValueChanged(this.activity, object);
                return;
            }
            case 7: {
                JoinChannelActivity.registerGiftsViewModel$lambda$25(this.activity, (GiftsListResponseModel)object);
                return;
            }
            case 6: {
                JoinChannelActivity.registerWalletRefreshViewModel$lambda$23(this.activity, (OperationResponse)object);
                return;
            }
            case 5: {
                JoinChannelActivity.registerRemoveFavViewModel$lambda$22(this.activity, (Integer)object);
                return;
            }
            case 4: {
                JoinChannelActivity.registerAddFavViewModel$lambda$21(this.activity, (Integer)object);
                return;
            }
            case 3: {
                JoinChannelActivity.observeViewModel$lambda$7(this.activity, (GuestUserScheduledChannelDetailResult)object);
                return;
            }
            case 2: {
                JoinChannelActivity.registerEndSessionViewModel$lambda$19(this.activity, (NetworkResult)object);
                return;
            }
            case 1: {
                JoinChannelActivity.registerCoHostJoinSessionViewModel$lambda$16(this.activity, (NetworkResult)object);
                return;
            }
            case 0: 
        }
        JoinChannelActivity.registerWalletBalanceObserver$lambda$8(this.activity, (WalletBalanceAndExpertPriceResponse)object);
    }
}
