/*
 * Carries five values that Gson writes as a JSON request body under the keys "Countryiso",
 * "OfferId", "PlatformType", "culture" and "Source". The constructor sets all five at once, and
 * the setters replace them one by one.
 */
package com.valmedor.tarot.card.reading.numerology.models.UserOfferRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCurrentUserOffers {
    @SerializedName("Countryiso")
    @Expose
    private String countryiso;
    @SerializedName("OfferId")
    @Expose
    private Integer OfferId;
    @SerializedName("PlatformType")
    @Expose
    private Integer platformType;
    @SerializedName("culture")
    @Expose
    private Integer culture;
    @SerializedName("Source")
    @Expose
    private String source;

    /**
     * Any null argument is left out of the JSON, since Gson skips null fields unless it is built
     * with serializeNulls.
     */
    public GetCurrentUserOffers(String countryiso, Integer offerid, Integer platformType, Integer culture, String source) {
        this.countryiso = countryiso;
        this.OfferId = offerid;
        this.platformType = platformType;
        this.culture = culture;
        this.source = source;
    }

    public String getCountryiso() {
        return countryiso;
    }

    public Integer getCulture() {
        return culture;
    }

    public Integer getOfferId() {
        return OfferId;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public String getSource() {
        return source;
    }

    public void setCountryiso(String countryiso) {
        this.countryiso = countryiso;
    }

    public void setCulture(Integer culture) {
        this.culture = culture;
    }

    public void setOfferId(Integer offerId) {
        this.OfferId = offerId;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
