/*
 * Wraps tracking text as a request body; Gson writes it as a string under the JSON key Tracking.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.PaymentOrderTracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderTrackingRequest {
    public OrderTrackingRequest(StringBuilder tracking) {
        Tracking = tracking;
    }

    /**
     * The constructor stores the StringBuilder as given, so anything appended to it afterwards
     * changes what is later serialized.
     */
    @SerializedName("Tracking")
    @Expose
    private StringBuilder Tracking;

    public StringBuilder getTracking() {
        return Tracking;
    }

    public void setTracking(StringBuilder tracking) {
        Tracking = tracking;
    }
}
