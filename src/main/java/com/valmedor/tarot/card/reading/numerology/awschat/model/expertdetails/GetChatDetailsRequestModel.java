/*
 * Request body with five PascalCase keys, PsychicId, CountryCode, PlatformType, OfferId and
 * Source, which Gson turns into JSON. It has only one constructor, so each instance starts with
 * the five values the caller passed, and the setters can change them afterwards.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetChatDetailsRequestModel {

    @SerializedName("PsychicId")
    @Expose
    private Integer psychicId;

    @SerializedName("CountryCode")
    @Expose
    private String countryCode;

    @SerializedName("PlatformType")
    @Expose
    private Integer platformType;

    @SerializedName("OfferId")
    @Expose
    private Integer offerId;

    @SerializedName("Source")
    @Expose
    private String source;

    public String getCountryCode() {
        return countryCode;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public Integer getPsychicId() {
        return psychicId;
    }

    public String getSource() {
        return source;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public void setPsychicId(Integer psychicId) {
        this.psychicId = psychicId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * A caller must supply all five values at once; passing null for any of them leaves that key
     * out of the Gson output by default.
     */
    public GetChatDetailsRequestModel(Integer psychicId, String countryCode, Integer platformType, Integer offerId, String source) {
        this.psychicId = psychicId;
        this.countryCode = countryCode;
        this.platformType = platformType;
        this.offerId = offerId;
        this.source = source;
    }
}
