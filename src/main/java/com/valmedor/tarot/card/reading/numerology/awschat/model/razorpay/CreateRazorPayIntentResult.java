package com.valmedor.tarot.card.reading.numerology.awschat.model.razorpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Nested inside CreateRazorPayIntentResultMain. Each field is filled from the JSON key in its
 * SerializedName, and keys are matched case-sensitively.
 */
public class CreateRazorPayIntentResult {

    /**
     * This is a primitive int, so a missing or null "AEC" leaves 0. Absence can't be told from a
     * real 0 here, unlike ec, which stays null.
     */
    @SerializedName("AEC")
    @Expose
    private int aEC;
    @SerializedName("EC")
    @Expose
    private Integer ec;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    @SerializedName("RV")
    @Expose
    private Rv rv;

    /**
     * No args constructor for use in serialization
     */
    public CreateRazorPayIntentResult() {
    }

    /**
     * @return The aEC
     */
    public int getAEC() {
        return aEC;
    }

    /**
     * @return The ec
     */
    public Integer getEc() {
        return ec;
    }

    /**
     * @return The isex
     */
    public Boolean getIsex() {
        return isex;
    }

    /**
     * @return The rv
     */
    public Rv getRv() {
        return rv;
    }

    /**
     * @param aEC The AEC
     */
    public void setAEC(int aEC) {
        this.aEC = aEC;
    }

    /**
     * @param ec The EC
     */
    public void setEc(Integer ec) {
        this.ec = ec;
    }

    /**
     * @param isex The ISEX
     */
    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

    /**
     * @param rv The RV
     */
    public void setRv(Rv rv) {
        this.rv = rv;
    }
}
