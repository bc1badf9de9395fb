/*
 * LiveData observer that TrueCallerUtils uses in two modes: mode 0 handles the token response and
 * any other mode handles the user-info response. A non-empty access token, with a network
 * connection, is stored in utils.trueCallerCode, user info is requested with it, and
 * utils.userInfoObserver is registered on the result. A user-info reply with a non-empty phone
 * number is passed, with that stored token, to onUserInfoReceived. A null or empty token or phone
 * number logs an error and calls onLoginCancelled.
 */
package com.valmedor.util;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.valmedor.AppController;
import com.valmedor.model.response.TrueCallerTokenResponseModel;
import com.valmedor.model.response.TrueCallerUserInfoResponse;

public final class TrueCallerResponseObserver implements Observer {
    public final int mode;
    public final TrueCallerUtils utils;

    public TrueCallerResponseObserver(TrueCallerUtils utils, int mode) {
        this.mode = mode;
        this.utils = utils;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0:
                // The cast requires the observed LiveData to emit this type in mode 0; any other
                // type throws ClassCastException.
                TrueCallerTokenResponseModel trueCallerTokenResponseModel = (TrueCallerTokenResponseModel) value;
                TrueCallerUtils trueCallerUtils = utils;

                Gson gson = new Gson();
                gson.toJson(trueCallerTokenResponseModel);
                if (trueCallerTokenResponseModel != null && trueCallerTokenResponseModel.getAccessToken() != null && !trueCallerTokenResponseModel.getAccessToken().isEmpty()) {
                    // Without a network connection nothing further happens for a valid token: no
                    // request is made and onLoginCancelled is not called.
                    if (ConstantKt.isNetworkAvailable(trueCallerUtils.context)) {

                        trueCallerUtils.trueCallerCode = String.valueOf(trueCallerTokenResponseModel.getAccessToken());
                        trueCallerUtils.apiViewModel.getTrueCallerUserInfoResponse(trueCallerUtils.trueCallerCode);
                        // trueCallerCode is set before this, so the user-info branch can pass it
                        // on; the observer is tied to utils.activity's lifecycle.
                        trueCallerUtils.apiViewModel.getTrueCallerUserInfoResult().observe(trueCallerUtils.activity, trueCallerUtils.userInfoObserver);
                    }
                } else {
                    AppController.getInstance().logger.writeLog("TrueCaller", "token error");
                    trueCallerUtils.trueCallerInterface.onLoginCancelled();
                }
                break;
            default:
                TrueCallerUserInfoResponse trueCallerUserInfoResponse = (TrueCallerUserInfoResponse) value;
                TrueCallerUtils trueCallerUtils2 = utils;
                if (trueCallerUserInfoResponse != null && trueCallerUserInfoResponse.getPhoneNumber() != null && !trueCallerUserInfoResponse.getPhoneNumber().isEmpty()) {
                    // Without a network connection a valid user-info reply is not forwarded, and
                    // onLoginCancelled is not called either.
                    if (ConstantKt.isNetworkAvailable(trueCallerUtils2.context)) {
                        trueCallerUtils2.trueCallerInterface.onUserInfoReceived(trueCallerUserInfoResponse, trueCallerUtils2.trueCallerCode);
                    }
                } else {
                    AppController.getInstance().logger.writeLog("TrueCaller", "userInfo error");

                    trueCallerUtils2.trueCallerInterface.onLoginCancelled();
                }
                break;
        }
    }
}
