/*
 * A callback that reports an order-tracking call either as success with a flag or as failure.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.PaymentOrderTracking;

public interface GetOrderTrackingResult {
    void getSuccessTrackingData(boolean isSuccess);

    void getFailTrackingData();

}
