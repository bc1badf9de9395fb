/*
 * Holds four JSON members per psychic ("ChatOfferType", "FreeMinutes", "PsychicProfileId" and
 * "ShowCustomPlan") as boxed values with plain accessors, and @Keep protects them from shrinking.
 */
package com.valmedor.tarot.card.reading.numerology.models.UserOfferRequest;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class OffersForPsychic {
    @SerializedName("ChatOfferType")
    @Expose
    private Integer chatOfferType;
    /**
     * Boxed Integer: null when the key is missing, so arithmetic such as freeMinutes + 5 throws
     * NullPointerException on unboxing unless checked first.
     */
    @SerializedName("FreeMinutes")
    @Expose
    private Integer freeMinutes;
    @SerializedName("PsychicProfileId")
    @Expose
    private Integer psychicProfileId;
    /**
     * Boxed Boolean: Boolean.TRUE.equals(getShowCustomPlan()) treats a missing key as false, where
     * a plain if test would throw.
     */
    @SerializedName("ShowCustomPlan")
    @Expose
    private Boolean showCustomPlan;

    public Integer getChatOfferType() {
        return chatOfferType;
    }

    public Integer getFreeMinutes() {
        return freeMinutes;
    }

    public Integer getPsychicProfileId() {
        return psychicProfileId;
    }

    public Boolean getShowCustomPlan() {
        return showCustomPlan;
    }

    public void setChatOfferType(Integer chatOfferType) {
        this.chatOfferType = chatOfferType;
    }

    public void setFreeMinutes(Integer freeMinutes) {
        this.freeMinutes = freeMinutes;
    }

    public void setPsychicProfileId(Integer psychicProfileId) {
        this.psychicProfileId = psychicProfileId;
    }

    public void setShowCustomPlan(Boolean showCustomPlan) {
        this.showCustomPlan = showCustomPlan;
    }
}
