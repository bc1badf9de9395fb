/*
 * Holds a refresh token together with client credentials, a device token and campaign tracking
 * values, as a Gson-mapped body built in one constructor call.
 */
package com.valmedor.valmedor.models;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenRequest {
    /**
     * Java names do not always match the keys: ccode is sent as CountryCode and pixel as Pxl, so
     * search by the annotation when matching these fields to the JSON.
     */
    @SerializedName("CountryCode")
    private String ccode;
    @SerializedName("ClientId")
    private String clientID;
    @SerializedName("ClientSecret")
    private String clientSecret;
    @SerializedName("DeviceToken")
    private String deviceToken;
    @SerializedName("IPAddress")
    private String ipAddress;
    @SerializedName("Pxl")
    private String pixel;
    @SerializedName("RefreshToken")
    private String refreshToken;
    @SerializedName("UTM_Campaign")
    private String utmCampaign;
    @SerializedName("UTM_Content")
    private String utmContent;
    @SerializedName("UTM_Medium")
    private String utmMedium;
    @SerializedName("UTM_PubId")
    private String utmPubId;
    @SerializedName("UTM_Source")
    private String utmSource;
    @SerializedName("UTM_Term")
    private String utmTerm;

    /**
     * All thirteen parameters are Strings, so passing them in the wrong order compiles and
     * silently puts values under the wrong keys.
     */
    public RefreshTokenRequest(String refreshToken, String clientSecret, String deviceToken, String clientID, String utmSource, String utmMedium, String utmCampaign, String pixel, String ipAddress, String ccode, String utmPubId, String utmTerm, String utmContent) {
        this.refreshToken = refreshToken;
        this.clientSecret = clientSecret;
        this.deviceToken = deviceToken;
        this.clientID = clientID;
        this.utmSource = utmSource;
        this.utmMedium = utmMedium;
        this.utmCampaign = utmCampaign;
        this.pixel = pixel;
        this.ipAddress = ipAddress;
        this.ccode = ccode;
        this.utmPubId = utmPubId;
        this.utmTerm = utmTerm;
        this.utmContent = utmContent;
    }

}
