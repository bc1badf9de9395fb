/*
 * Holds an order id and an account-update flag filled by Gson from a JSON reply; the id is read
 * through a final getter.
 */
package com.valmedor.valmedor.astrology.astrotalk.model;

import com.google.gson.annotations.SerializedName;

public class CreateTimelineTransactionFreeResult {
    @SerializedName("OrderId")
    private String OrderId;
    @SerializedName("IsUserAccountUpdated")
    private Boolean IsUserAccountUpdated;

    public final String getOrderId() { return this.OrderId; }
}
