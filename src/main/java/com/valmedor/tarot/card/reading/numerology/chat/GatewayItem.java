/*
 * Pairs a display name with a numeric gateway id. AdapterPaymentGateway decides each row's look
 * from that id, and only the ids 1, 2 and 3 get a row look there.
 */
package com.valmedor.tarot.card.reading.numerology.chat;

public class GatewayItem {
    public String paymentTypeName;
    public int gatewayId;

    /**
     * Neither argument is checked; the fields are public as well as having setters.
     */
    public GatewayItem(String paymentTypeName, int gatewayId) {
        this.paymentTypeName = paymentTypeName;
        this.gatewayId = gatewayId;
    }

    public int getGatewayId() {
        return gatewayId;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public void setGatewayId(int gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }
}
