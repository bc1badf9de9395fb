/*
 * Carries the user id, offer id, device id, IP address and client id and secret for one offer call
 * as a Gson-serializable object. SerializedName binds each field to a key spelled the same as the
 * field. Values are set through the constructor or the setters and read back unchanged, with
 * nothing validated.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

public class SpinOfferRequest {

    @SerializedName("ClientId")
    private String ClientId;
    @SerializedName("ClientSecret")
    private String ClientSecret;
    @SerializedName("DeviceId")
    private String DeviceId;
    @SerializedName("IPAddress")
    private String IPAddress;
    @SerializedName("OfferId")
    private int OfferId;
    @SerializedName("UserId")
    private int UserId;

    /**
     * The parameters run userId, offerId, then four Strings, which differs from the declaration
     * order. The four String parameters can be swapped without a compile error, so check their
     * positions. Under Gson's defaults a null string is omitted from the JSON.
     */
    public SpinOfferRequest(int userId, int offerId, String deviceId, String ipAddress, String clientId, String clientSecret) {
        this.UserId = userId;
        this.OfferId = offerId;
        this.DeviceId = deviceId;
        this.IPAddress = ipAddress;
        this.ClientId = clientId;
        this.ClientSecret = clientSecret;
    }

    public String getClientId() {
        return this.ClientId;
    }

    public String getClientSecret() {
        return this.ClientSecret;
    }

    public String getDeviceId() {
        return this.DeviceId;
    }

    public String getIPAddress() {
        return this.IPAddress;
    }

    public int getOfferId() {
        return this.OfferId;
    }

    public int getUserId() {
        return this.UserId;
    }

    public void setClientId(String clientId) {
        this.ClientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.ClientSecret = clientSecret;
    }

    public void setDeviceId(String deviceId) {
        this.DeviceId = deviceId;
    }

    public void setIPAddress(String ipAddress) {
        this.IPAddress = ipAddress;
    }

    public void setOfferId(int offerId) {
        this.OfferId = offerId;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }
}
