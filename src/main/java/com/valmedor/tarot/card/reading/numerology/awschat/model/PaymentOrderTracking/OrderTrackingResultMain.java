/*
 * An outer wrapper whose JSON key OrderTrackingResult holds the OrderTrackingResponse. Gson parses
 * into this class first, and callers then read the inner response, which is null if the key is
 * missing.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.PaymentOrderTracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderTrackingResultMain {
    @SerializedName("OrderTrackingResult")
    @Expose
    private OrderTrackingResponse orderTrackingResponse;

    public OrderTrackingResponse getOrderTrackingResponse() {
        return orderTrackingResponse;
    }

    public void setOrderTrackingResponse(OrderTrackingResponse orderTrackingResponse) {
        this.orderTrackingResponse = orderTrackingResponse;
    }
}
