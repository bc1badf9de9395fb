/*
 * Holds one coupon's terms as Gson reads them: the code and id, two plan ids, the discount, the
 * offer type, several flags, and the range and upto amounts. Every field is a boxed type or
 * String, so keys missing from the JSON stay null, and the class only stores values without
 * applying any rule to them.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.WalletPlans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponDetail {
    /**
     * These Boolean fields may be null as well as true or false; an if on getAllowOnce() with a
     * missing key throws a NullPointerException when unboxed, while
     * Boolean.TRUE.equals(getAllowOnce()) tests it without that risk.
     */
    @SerializedName("AllowOnce")
    @Expose
    private Boolean allowOnce;
    /**
     * ApplicablePlanId and PlanId come from separate keys and are not compared here.
     */
    @SerializedName("ApplicablePlanId")
    @Expose
    private Integer applicablePlanId;
    @SerializedName("CookieOffer")
    @Expose
    private Boolean cookieOffer;
    @SerializedName("CouponCode")
    @Expose
    private String couponCode;
    @SerializedName("CurrencyId")
    @Expose
    private Integer currencyId;
    /**
     * Integer: a discount of 10 or 10.0 in the JSON reads as 10, while 10.5 makes the Gson parse
     * fail.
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
     * The flag and the range amounts are read independently; nothing here checks that MinRangeAmt
     * is at most MaxRangeAmt or that the amounts are present when IsRange is true.
     */
    @SerializedName("IsRange")
    @Expose
    private Boolean isRange;
    /**
     * The same holds for IsUpto and UptoAmount: both are stored as received, and either may be
     * null.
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
     * offerType is a bare Integer, and this class defines no named values for it.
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
