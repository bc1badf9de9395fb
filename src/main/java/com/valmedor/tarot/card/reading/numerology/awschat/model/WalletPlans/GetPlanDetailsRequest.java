/*
 * Carries the parameters of a plan-details request for Gson to serialize, taking all five values
 * through a single constructor and keeping plain getters and setters for later changes.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.WalletPlans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPlanDetailsRequest {

    @SerializedName("PsychicId")
    @Expose
    private Integer psychicId;
    @SerializedName("PlatformType")
    @Expose
    private Integer platformType;
    @SerializedName("CountryCode")
    @Expose
    private String countryCode;
    @SerializedName("OfferId")
    @Expose
    private Integer offerId;
    @SerializedName("Source")
    @Expose
    private String source;

    /**
     * Arguments are assigned in declared order with no checks; psychicId and platformType are both
     * Integer, so swapping them still compiles and silently sends the wrong values. By default
     * Gson leaves out any field that is still null when serializing, so a null offerId or source
     * drops that key from the JSON instead of sending null.
     */
    public GetPlanDetailsRequest(Integer psychicId, Integer platformType, String countryCode, Integer offerId, String source) {
        this.psychicId = psychicId;
        this.platformType = platformType;
        this.countryCode = countryCode;
        this.offerId = offerId;
        this.source = source;

    }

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
}
