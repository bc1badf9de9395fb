/*
 * Carries the token payload nested under the RV key of a refresh-token login reply, which Gson
 * fills field by field from the matching JSON keys. Only the access and refresh tokens are
 * readable through getters; every other value is kept as delivered.
 */
package com.valmedor.valmedor.pojo.refreshtoken;

import com.google.gson.annotations.SerializedName;

public class RV {


    @SerializedName("AccessToken")
    private String accessToken;

    /**
     * Primitive fields like this one default to 0 or false when the key is missing, so an absent
     * value looks the same as a real 0 or false.
     */
    @SerializedName("ExpiresIn")
    private int expiresIn;

    @SerializedName("IsNewAccount")
    private boolean isNewAccount;

    @SerializedName("RefreshToken")
    private String refreshToken;

    /**
     * Expiry values are kept as raw strings; nothing here parses them into dates.
     */
    @SerializedName("RefreshExpiry")
    private String refreshExpiry;

    @SerializedName("Expiry")
    private String expiry;

    @SerializedName("IssuedAt")
    private String issuedAt;

    @SerializedName("TokenType")
    private String tokenType;

    @SerializedName("UserId")
    private int userId;

    /**
     * Typed Object, so Gson stores whatever shape arrives, for instance a map for a JSON object.
     */
    @SerializedName("Zodiac")
    private Object zodiac;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("IsProfileExist")
    private boolean isProfileExist;

    @SerializedName("IPAddress")
    private String ipAddress;

    @SerializedName("CountryCode")
    private String countryCode;

    @SerializedName("UTM_Source")
    private String utm_Source;

    @SerializedName("UTM_Medium")
    private String utm_Medium;

    @SerializedName("UTM_Campaign")
    private String utm_Campaign;

    @SerializedName("UTM_Content")
    private String utm_Content;

    @SerializedName("UTM_Term")
    private String utm_Term;

    @SerializedName("UTM_PubId")
    private String utm_PubId;

    @SerializedName("IsFreeAvailable")
    private boolean isFreeAvailable;


    @SerializedName("EmailVerified")
    private boolean emailVerified;

    @SerializedName("Email")
    private String email;

    @SerializedName("HasLocalAccount")
    private boolean hasLocalAccount;

    @SerializedName("Client")
    private String client;


    @SerializedName("Pxl")
    private String pxl;

    /**
     * Gets Access token.
     *
     * @return the Access token.
     */
    public final String getAccessToken() {
        return accessToken;
    }

    /**
     * Gets Refresh token.
     *
     * @return the Refresh token.
     */
    public final String getRefreshToken() {
        return refreshToken;
    }


}
