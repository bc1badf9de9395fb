/*
 * Receives a room login result and routes it by a fixed code. Code 0 goes to
 * JoinChannelActivity.loginRoomCallback$lambda$28 and 1 to
 * ZegoLiveSessionFragment.invokeLoginRoom$lambda$13, both with the result code and the JSON. Any
 * other code only logs the result code for a PsyAudioCallService.
 */
package com.valmedor.zegocloud;

import com.valmedor.AppController;
import com.valmedor.services.PsyAudioCallService;

import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;

import org.json.JSONObject;

public final class RoomLoginCallback
implements IZegoRoomLoginCallback {
    public final int switching_field;
    /**
     * Must be the type its code expects: JoinChannelActivity for 0, ZegoLiveSessionFragment for 1
     * and PsyAudioCallService otherwise. Any other pairing makes the cast throw
     * ClassCastException.
     */
    public final Object target;

    public RoomLoginCallback(Object object, int n) {
        this.switching_field = n;
        this.target = object;
    }

    @Override
    public final void onRoomLoginResult(int n, JSONObject jSONObject) {
        Object target = this.target;
        switch (this.switching_field) {
            default: {
                int flag = PsyAudioCallService.defaultFlag;
                // This branch ignores the JSON object. It records only the "loginRoom::" label,
                // the result code and the service's logTag, through the app-wide logger.
                com.valmedor.util.SharedSteps.logInt("loginRoom::", n, AppController.getInstance().logger,
                        ((PsyAudioCallService)target).logTag);
                return;
            }
            case 1: {
                ZegoLiveSessionFragment.invokeLoginRoom$lambda$13((ZegoLiveSessionFragment)target, n, jSONObject);
                return;
            }
            case 0: 
        }
        JoinChannelActivity.loginRoomCallback$lambda$28((JoinChannelActivity)target, n, jSONObject);
    }
}
