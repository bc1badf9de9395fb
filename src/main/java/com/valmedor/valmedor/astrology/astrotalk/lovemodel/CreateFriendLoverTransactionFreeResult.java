/*
 * Gson-mapped response carrying an order id and an account-updated flag under their JSON keys;
 * only the order id has a getter.
 */
package com.valmedor.valmedor.astrology.astrotalk.lovemodel;

import com.google.gson.annotations.SerializedName;

public class CreateFriendLoverTransactionFreeResult {

    @SerializedName("OrderId")
    private String orderId;

    @SerializedName("IsUserAccountUpdated")
    private Boolean isUserAccountUpdated;

    public final String getOrderId() {
        return orderId;
    }
}
