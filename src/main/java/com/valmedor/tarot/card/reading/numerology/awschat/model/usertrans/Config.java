/*
 * Holds configuration values that Gson binds to JSON, each field tied to one key by
 * @SerializedName. The keys differ in case from one another and must match the JSON exactly. Every
 * field is a wrapper or reference type, so a key missing from the JSON leaves its field null, and
 * callers must check before unboxing.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.usertrans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Config {

    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives (string, number, map
     * or list), and readers must check the runtime type before casting.
     */
    @SerializedName("CategoryPrefix")
    @Expose
    private Object categoryPrefix;
    /**
     * The key is all lower case, unlike most keys here, so it only binds to "currencysymbole"
     * exactly as written.
     */
    @SerializedName("currencysymbole")
    @Expose
    private String currencysymbole;
    @SerializedName("ExpertImagePrefix")
    @Expose
    private String expertImagePrefix;
    @SerializedName("ExpertSlugPrefix")
    @Expose
    private String expertSlugPrefix;
    @SerializedName("offSetTime")
    @Expose
    private Double offSetTime;
    /**
     * Integer, so a fractional JSON number such as 10.5 makes Gson reject the whole document
     * instead of rounding it.
     */
    @SerializedName("PriceDiscount")
    @Expose
    private Integer priceDiscount;
    @SerializedName("UserCurrency")
    @Expose
    private String userCurrency;
    /**
     * A JSON number lands here as a Double; it stays null when the key is absent.
     */
    @SerializedName("UserCurrencyRate")
    @Expose
    private Double userCurrencyRate;

    public Object getCategoryPrefix() {
        return categoryPrefix;
    }

    public String getCurrencysymbole() {
        return currencysymbole;
    }

    public String getExpertImagePrefix() {
        return expertImagePrefix;
    }

    public String getExpertSlugPrefix() {
        return expertSlugPrefix;
    }

    public Double getOffSetTime() {
        return offSetTime;
    }

    public Integer getPriceDiscount() {
        return priceDiscount;
    }

    public String getUserCurrency() {
        return userCurrency;
    }

    public Double getUserCurrencyRate() {
        return userCurrencyRate;
    }

    public void setCategoryPrefix(Object categoryPrefix) {
        this.categoryPrefix = categoryPrefix;
    }

    public void setCurrencysymbole(String currencysymbole) {
        this.currencysymbole = currencysymbole;
    }

    public void setExpertImagePrefix(String expertImagePrefix) {
        this.expertImagePrefix = expertImagePrefix;
    }

    public void setExpertSlugPrefix(String expertSlugPrefix) {
        this.expertSlugPrefix = expertSlugPrefix;
    }

    public void setOffSetTime(Double offSetTime) {
        this.offSetTime = offSetTime;
    }

    public void setPriceDiscount(Integer priceDiscount) {
        this.priceDiscount = priceDiscount;
    }

    public void setUserCurrency(String userCurrency) {
        this.userCurrency = userCurrency;
    }

    public void setUserCurrencyRate(Double userCurrencyRate) {
        this.userCurrencyRate = userCurrencyRate;
    }

}
