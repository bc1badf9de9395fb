/*
 * Holds configuration values that Gson fills from the JSON keys in each @SerializedName: image and
 * slug prefixes, a price discount, a time offset, currency details and feature flags. The class
 * does no work of its own. Each getter returns the field as Gson stored it, and each setter
 * overwrites it.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Config {

    /**
     * Typed Object, so Gson keeps whatever JSON type arrives: a string stays a String, a number
     * becomes a Double and a JSON object becomes a map. Callers must check the type before
     * casting, and the same holds for currencysymbole and UserCurrency.
     */
    @SerializedName("CategoryPrefix")
    @Expose
    private Object categoryPrefix;
    /**
     * Gson matches keys case-sensitively, so this field is filled only from the all-lowercase key
     * currencysymbole.
     */
    @SerializedName("currencysymbole")
    @Expose
    private Object currencysymbole;
    @SerializedName("ExpertImagePrefix")
    @Expose
    private String expertImagePrefix;
    @SerializedName("ExpertSlugPrefix")
    @Expose
    private String expertSlugPrefix;
    /**
     * Boolean wrappers here stay null when the key is absent, so a direct test such as if
     * (getIsCallAllowed()) unboxes and throws NullPointerException in that case.
     */
    @SerializedName("IsCallAllowed")
    @Expose
    private Boolean isCallAllowed;
    @SerializedName("IsSignInFreeMinOfferAvailable")
    @Expose
    private Boolean isSignInFreeMinOfferAvailable;
    @SerializedName("offSetTime")
    @Expose
    private Integer offSetTime;
    /**
     * An Integer, so Gson reads 10.0 as 10 but fails the whole parse on a fractional value such as
     * 10.5.
     */
    @SerializedName("PriceDiscount")
    @Expose
    private Integer priceDiscount;
    @SerializedName("UserCurrency")
    @Expose
    private Object userCurrency;
    /**
     * A Double, so a fractional rate in the JSON (such as 83.25) is read as it is.
     */
    @SerializedName("UserCurrencyRate")
    @Expose
    private Double userCurrencyRate;

    public Object getCategoryPrefix() {
        return categoryPrefix;
    }

    public Object getCurrencysymbole() {
        return currencysymbole;
    }

    public String getExpertImagePrefix() {
        return expertImagePrefix;
    }

    public String getExpertSlugPrefix() {
        return expertSlugPrefix;
    }

    public Boolean getIsCallAllowed() {
        return isCallAllowed;
    }

    public Boolean getIsSignInFreeMinOfferAvailable() {
        return isSignInFreeMinOfferAvailable;
    }

    public Integer getOffSetTime() {
        return offSetTime;
    }

    public Integer getPriceDiscount() {
        return priceDiscount;
    }

    public Object getUserCurrency() {
        return userCurrency;
    }

    public Double getUserCurrencyRate() {
        return userCurrencyRate;
    }

    public void setCategoryPrefix(Object categoryPrefix) {
        this.categoryPrefix = categoryPrefix;
    }

    public void setCurrencysymbole(Object currencysymbole) {
        this.currencysymbole = currencysymbole;
    }

    public void setExpertImagePrefix(String expertImagePrefix) {
        this.expertImagePrefix = expertImagePrefix;
    }

    public void setExpertSlugPrefix(String expertSlugPrefix) {
        this.expertSlugPrefix = expertSlugPrefix;
    }

    public void setIsCallAllowed(Boolean isCallAllowed) {
        this.isCallAllowed = isCallAllowed;
    }

    public void setIsSignInFreeMinOfferAvailable(Boolean isSignInFreeMinOfferAvailable) {
        this.isSignInFreeMinOfferAvailable = isSignInFreeMinOfferAvailable;
    }

    public void setOffSetTime(Integer offSetTime) {
        this.offSetTime = offSetTime;
    }

    public void setPriceDiscount(Integer priceDiscount) {
        this.priceDiscount = priceDiscount;
    }

    public void setUserCurrency(Object userCurrency) {
        this.userCurrency = userCurrency;
    }

    public void setUserCurrencyRate(Double userCurrencyRate) {
        this.userCurrencyRate = userCurrencyRate;
    }
}
