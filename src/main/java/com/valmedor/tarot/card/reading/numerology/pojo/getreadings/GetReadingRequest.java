/*
 * Request body for fetching readings, made of a premium flag, a premium reading time and a device
 * id, and serialized by Gson under the keys in each @SerializedName.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.getreadings;

import com.google.gson.annotations.SerializedName;

public class GetReadingRequest {

    /**
     * Boxed Boolean: the no-arg constructor leaves it null, and a default Gson omits null fields
     * when writing, so IsPremium is then absent from the JSON rather than false.
     */
    @SerializedName("IsPremium")
    private Boolean isPremium;

    @SerializedName("PremiumReadingTime")
    private double PremiumReadingTime;

    @SerializedName("DeviceId")
    private String DeviceId;

    public String getDeviceId() {
        return DeviceId;
    }

    public Boolean getIsPremium() {
        return isPremium;
    }

    public double getPremiumReadingTime() {
        return PremiumReadingTime;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }

    public void setPremiumReadingTime(double PremiumReadingTime) {
        this.PremiumReadingTime = PremiumReadingTime;
    }

    /**
     * Only way to set isPremium; the boolean argument is boxed, so a request built here always
     * carries an IsPremium value.
     */
    public GetReadingRequest(boolean isPremium, double premiumReadingTime, String deviceId) {
        this.isPremium = isPremium;
        PremiumReadingTime = premiumReadingTime;
        DeviceId = deviceId;
    }

    /**
     * Leaves isPremium and DeviceId null and PremiumReadingTime at 0.0; with setIsPremium doing
     * nothing, isPremium stays null for requests built this way.
     */
    public GetReadingRequest() {

    }

    // Intentionally ignores the value; isPremium is only set through the constructor.
    public void setIsPremium(Boolean isPremium) {

    }
}
