/*
 * Carries the two inputs of a settings query, a country code and a platform number, which Gson
 * writes out under the keys CountryCode and Platform.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.subscriptionsetting;

import com.google.gson.annotations.SerializedName;

public class SubscriptionSettingRequest {
    @SerializedName("CountryCode")
    private String CountryCode;

    /**
     * Sent as 0 unless setPlatform is called.
     */
    @SerializedName("Platform")
    private int Platform;

    public String getCountryCode() {
        return CountryCode;
    }

    public int getPlatform() {
        return Platform;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setPlatform(int platform) {
        Platform = platform;
    }
}
