/*
 * Holds the order id and account-update flag read from a JSON reply; with no constructor or
 * setters, Gson fills them through the annotated keys.
 */
package com.valmedor.valmedor.astrology.astrotalk.model;

import com.google.gson.annotations.SerializedName;

public class CreateBirthChartTransactionFreeResult {

    @SerializedName("OrderId")
    private String OrderId;
    /**
     * Boxed, so it is null when the reply omits this key.
     */
    @SerializedName("IsUserAccountUpdated")
    private Boolean IsUserAccountUpdated;

    public final String getOrderId() { return this.OrderId; }
    public final Boolean getIsUserAccountUpdated() { return IsUserAccountUpdated; }

}
