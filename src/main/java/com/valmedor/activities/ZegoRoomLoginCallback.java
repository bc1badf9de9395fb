/*
 * Handles a ZegoExpress room-login result for one of two activities, chosen by the type given at
 * construction. Type 0 treats the held activity as a JoinGroupPujaActivity and logs the result
 * code under its tag. Any other type treats it as a PsyVideoCallActivity, logs the code under its
 * tag and passes the code to its onRoomLogin. If the activity does not match the type, the cast
 * throws ClassCastException.
 */
package com.valmedor.activities;

import com.valmedor.AppController;
import com.valmedor.util.Logger;
import com.valmedor.zegocloud.zegoHelper.CommonMethods;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.entity.ZegoCanvas;

import org.json.JSONObject;

public final class ZegoRoomLoginCallback implements IZegoRoomLoginCallback {

    public final int type;

    public final BaseActivity activity;

    public ZegoRoomLoginCallback(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override // im.zego.zegoexpress.callback.IZegoRoomLoginCallback
    public final void onRoomLoginResult(int i, JSONObject jSONObject) {
        BaseActivity baseActivity = this.activity;
        switch (this.type) {
            case 0:
                Logger logger = AppController.getInstance().logger;
                JoinGroupPujaActivity joinGroupPujaActivity = (JoinGroupPujaActivity) baseActivity;
                String message = com.valmedor.util.SharedSteps.logLine("loginRoom::", i, logger);
                String str = joinGroupPujaActivity.logTag;
                Logger.writeLog(str, message);
                // A nonzero code counts as a login failure and is only logged again; messages
                // load, with a null argument, only when the code is 0.
                if (i != 0) {
                    com.valmedor.util.SharedSteps.logInt("login error::", i, AppController.getInstance().logger, str);
                    break;
                } else {
                    joinGroupPujaActivity.loadMessages(null);
                    break;
                }
            default:
                PsyVideoCallActivity.Companion companion = PsyVideoCallActivity.Companion;
                com.valmedor.util.SharedSteps.logInt("loginRoom::", i, AppController.getInstance().logger, ((PsyVideoCallActivity) baseActivity).getLogTag());
                ((PsyVideoCallActivity) baseActivity).onRoomLogin(i);
                break;
        }
    }
}
