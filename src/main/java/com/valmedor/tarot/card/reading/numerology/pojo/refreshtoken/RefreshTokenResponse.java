/*
 * Gson maps the JSON key LoginWithRefreshTokenResult to this response wrapper, which exposes the
 * nested result object through a plain getter and setter pair.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.refreshtoken;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenResponse {

    @SerializedName("LoginWithRefreshTokenResult")
    private LoginWithRefreshTokenResult loginWithRefreshTokenResult;

    public LoginWithRefreshTokenResult getLoginWithRefreshTokenResult() {
        return loginWithRefreshTokenResult;
    }

    public void setLoginWithRefreshTokenResult(LoginWithRefreshTokenResult loginWithRefreshTokenResult) {
        this.loginWithRefreshTokenResult = loginWithRefreshTokenResult;
    }
}
