/*
 * Stores a coupon offer as Gson reads it, using the same JSON keys and field types as
 * CouponDetail, so one JSON object can be parsed into either class. The two are separate types
 * with no shared parent here, so a key added to one is not picked up by the other, and converting
 * between them means copying field by field.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.WalletPlans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomCouponOffer {

    /**
     * Any of these boxed Booleans may be null; Boolean.TRUE.equals(getAllowOnce()) tests it
     * without the unboxing NullPointerException that a plain if would raise on a missing key.
     */
    @SerializedName("AllowOnce")
    @Expose
    private Boolean allowOnce;
    /**
     * ApplicablePlanId and PlanId are separate keys, read and returned without comparison.
     */
    @SerializedName("ApplicablePlanId")
    @Expose
    private Integer applicablePlanId;
    @SerializedName("CookieOffer")
    @Expose
    private Boolean cookieOffer;
    /**
     * The code is stored exactly as sent, with no trimming or case folding here, so any comparison
     * with user input has to handle that itself.
     */
    @SerializedName("CouponCode")
    @Expose
    private String couponCode;
    @SerializedName("CurrencyId")
    @Expose
    private Integer currencyId;
    /**
     * Integer, so JSON 15 or 15.0 reads as 15, and a fractional discount such as 15.5 makes the
     * parse throw.
     */
    @SerializedName("Discount")
    @Expose
    private Integer discount;
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("IsPlanOffer")
    @Expose
    private Boolean isPlanOffer;
    /**
     * IsRange, MinRangeAmt and MaxRangeAmt are stored separately and as received; nothing here
     * requires the minimum to be no greater than the maximum, or requires the amounts to be
     * present when the flag is true.
     */
    @SerializedName("IsRange")
    @Expose
    private Boolean isRange;
    /**
     * IsUpto and UptoAmount likewise arrive independently, and either may be null.
     */
    @SerializedName("IsUpto")
    @Expose
    private Boolean isUpto;
    @SerializedName("IsWithSource")
    @Expose
    private Boolean isWithSource;
    @SerializedName("MaxRangeAmt")
    @Expose
    private Integer maxRangeAmt;
    @SerializedName("MinRangeAmt")
    @Expose
    private Integer minRangeAmt;
    /**
     * This class defines no named values for offerType; it holds the raw number from the JSON.
     */
    @SerializedName("OfferType")
    @Expose
    private Integer offerType;
    @SerializedName("PlanId")
    @Expose
    private Integer planId;
    @SerializedName("UptoAmount")
    @Expose
    private Integer uptoAmount;

    public Boolean getAllowOnce() {
        return allowOnce;
    }

    public Integer getApplicablePlanId() {
        return applicablePlanId;
    }

    public Boolean getCookieOffer() {
        return cookieOffer;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public Integer getDiscount() {
        return discount;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsPlanOffer() {
        return isPlanOffer;
    }

    public Boolean getIsRange() {
        return isRange;
    }

    public Boolean getIsUpto() {
        return isUpto;
    }

    public Boolean getIsWithSource() {
        return isWithSource;
    }

    public Integer getMaxRangeAmt() {
        return maxRangeAmt;
    }

    public Integer getMinRangeAmt() {
        return minRangeAmt;
    }

    public Integer getOfferType() {
        return offerType;
    }

    public Integer getPlanId() {
        return planId;
    }

    public Integer getUptoAmount() {
        return uptoAmount;
    }

    public void setAllowOnce(Boolean allowOnce) {
        this.allowOnce = allowOnce;
    }

    public void setApplicablePlanId(Integer applicablePlanId) {
        this.applicablePlanId = applicablePlanId;
    }

    public void setCookieOffer(Boolean cookieOffer) {
        this.cookieOffer = cookieOffer;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsPlanOffer(Boolean isPlanOffer) {
        this.isPlanOffer = isPlanOffer;
    }

    public void setIsRange(Boolean isRange) {
        this.isRange = isRange;
    }

    public void setIsUpto(Boolean isUpto) {
        this.isUpto = isUpto;
    }

    public void setIsWithSource(Boolean isWithSource) {
        this.isWithSource = isWithSource;
    }

    public void setMaxRangeAmt(Integer maxRangeAmt) {
        this.maxRangeAmt = maxRangeAmt;
    }

    public void setMinRangeAmt(Integer minRangeAmt) {
        this.minRangeAmt = minRangeAmt;
    }

    public void setOfferType(Integer offerType) {
        this.offerType = offerType;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public void setUptoAmount(Integer uptoAmount) {
        this.uptoAmount = uptoAmount;
    }

}
