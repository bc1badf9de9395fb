/*
 * Gson model for a configuration block inside a transaction detail response. Each field is filled
 * from the JSON key named in its SerializedName annotation, and this class has no accessors.
 */
package com.valmedor.valmedor.askquestion.usertrans;

import com.google.gson.annotations.SerializedName;

public class Config {

    @SerializedName("CategoryPrefix")
    private Object categoryPrefix;
    @SerializedName("currencysymbole")
    private String currencysymbole;
    @SerializedName("ExpertImagePrefix")
    private String expertImagePrefix;
    @SerializedName("ExpertSlugPrefix")
    private String expertSlugPrefix;
    @SerializedName("offSetTime")
    private Double offSetTime;
    @SerializedName("PriceDiscount")
    private Integer priceDiscount;
    @SerializedName("UserCurrency")
    private String userCurrency;
    @SerializedName("UserCurrencyRate")
    private Double userCurrencyRate;

}
