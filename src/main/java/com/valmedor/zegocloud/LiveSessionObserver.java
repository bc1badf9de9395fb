/*
 * Acts as an androidx Observer that passes each new value to a ZegoLiveSessionFragment handler
 * picked by a fixed code. It first casts the value to the type that handler needs.
 */
package com.valmedor.zegocloud;

import androidx.lifecycle.Observer;

import com.valmedor.agora.agoraNetworkutils.NetworkResult;
import com.valmedor.model.GuestUserScheduledChannelDetailResult;
import com.valmedor.model.response.GiftsListResponseModel;
import com.valmedor.model.response.OperationResponse;
import com.valmedor.model.response.WalletBalanceAndExpertPriceResponse;

public final class LiveSessionObserver
implements Observer {
    /**
     * Codes 0 to 7 each expect a fixed value type; any other code takes the value uncast.
     */
    public final int switching_field;
    public final ZegoLiveSessionFragment fragment;

    public LiveSessionObserver(ZegoLiveSessionFragment zegoLiveSessionFragment, int n) {
        this.switching_field = n;
        this.fragment = zegoLiveSessionFragment;
    }

    @Override
    public final void onChanged(Object object) {
        // The expected types are: 0 GuestUserScheduledChannelDetailResult; 1 and 2 NetworkResult,
        // for end session and co-host join; 3 WalletBalanceAndExpertPriceResponse; 4 and 5
        // Integer, for add and remove favourite; 6 OperationResponse; 7 GiftsListResponseModel.
        // This differs from JoinChannelObserver, where 0 is the wallet response and 3 the channel
        // detail, so codes cannot be copied between the two.
        switch (this.switching_field) {
            default: {
                // Only this branch forwards the raw Object with no cast, so a value of any type
                // reaches onSendGiftsResponseReceived$lambda$31.
                ZegoLiveSessionFragment.onSendGiftsResponseReceived$lambda$31(this.fragment, object);
                return;
            }
            case 7: {
                ZegoLiveSessionFragment.invokeGiftsResponseObserver$lambda$29(this.fragment, (GiftsListResponseModel)object);
                return;
            }
            case 6: {
                ZegoLiveSessionFragment.invokeWalletRefreshObserver$lambda$48(this.fragment, (OperationResponse)object);
                return;
            }
            case 5: {
                ZegoLiveSessionFragment.removeFavObserver$lambda$27(this.fragment, (Integer)object);
                return;
            }
            case 4: {
                ZegoLiveSessionFragment.invokeAddFavObserver$lambda$28(this.fragment, (Integer)object);
                return;
            }
            case 3: {
                ZegoLiveSessionFragment.onWalletBalanceChanged$lambda$17(this.fragment, (WalletBalanceAndExpertPriceResponse)object);
                return;
            }
            case 2: {
                ZegoLiveSessionFragment.invokeCoHostJoinSessionObserver$lambda$23(this.fragment, (NetworkResult)object);
                return;
            }
            case 1: {
                ZegoLiveSessionFragment.onEndSessionResult$lambda$11(this.fragment, (NetworkResult)object);
                return;
            }
            case 0: 
        }
        ZegoLiveSessionFragment.onGuestUserScheduledChannelDetailChanged$lambda$2(this.fragment, (GuestUserScheduledChannelDetailResult)object);
    }
}
