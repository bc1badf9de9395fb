package com.valmedor.valmedor.pojo.refreshtoken;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a login with a refresh token. RV carries the access and refresh tokens.
 */
public class LoginWithRefreshTokenResult {

    @SerializedName("AEC")
    private int AEC;
    @SerializedName("EC")
    private int errorCode;
    @SerializedName("ISEX")
    private boolean isSessionExpired;
    @SerializedName("RV")
    private RV refreshTokenData;

    /**
     * Gets Error code.
     *
     * @return the Error code
     */
    public final int getErrorCode() {
        // A missing EC reads as 0, the same as an explicit 0, because the field is a primitive
        // int.
        return errorCode;
    }

    /**
     * Gets refresh Token Data.
     *
     * @return the refresh Token Data
     */
    public final RV getRefreshTokenData() {
        // Null when RV is absent from the response.
        return refreshTokenData;
    }

    /**
     *Gets  AEC.
     *
     * @return the AEC
     */
    public final int getAEC() {
        return AEC;
    }

}
