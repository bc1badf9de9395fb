/*
 * Nested price-change details parsed by Gson; PriceMicros stays a String, while State is a
 * nullable Long.
 */
package com.valmedor.valmedor.pojo.subsdata;

import com.google.gson.annotations.SerializedName;

public class PriceChange {


    @SerializedName("PriceMicros")
    private String priceMicros;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("State")
    private Long state;

}
