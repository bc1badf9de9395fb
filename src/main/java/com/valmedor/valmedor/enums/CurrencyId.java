package com.valmedor.valmedor.enums;

/**
 * Currency codes sent with payment intents.
 */
public enum CurrencyId {
    INR(1),
    USD(2);

    private final int value;

    CurrencyId(int value) {
        this.value = value;
    }

    /** The currency code. */
    public int CurrencyId() {
        return value;
    }
}
