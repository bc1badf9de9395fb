package com.valmedor.valmedor.enums;

/**
 * Payment gateway codes sent as the "platform" of a report payment intent.
 */
public enum PaymentType {
    RazorPay(1),
    Stripe(2);

    private final int val;

    PaymentType(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
