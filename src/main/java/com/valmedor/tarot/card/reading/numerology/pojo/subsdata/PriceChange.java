/*
 * Holds one price entry that Gson decodes from three keys: a currency code, a price kept as text,
 * and a numeric state.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.subsdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceChange {

    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * Kept as a String, so it must be parsed, for example with Long.parseLong, before any
     * arithmetic.
     */
    @SerializedName("PriceMicros")
    @Expose
    private String priceMicros;
    /**
     * Boxed Long, which is null when the key is absent.
     */
    @SerializedName("State")
    @Expose
    private Long state;

    public String getCurrency() {
        return currency;
    }

    public String getPriceMicros() {
        return priceMicros;
    }

    public Long getState() {
        return state;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPriceMicros(String priceMicros) {
        this.priceMicros = priceMicros;
    }

    public void setState(Long state) {
        this.state = state;
    }
}
