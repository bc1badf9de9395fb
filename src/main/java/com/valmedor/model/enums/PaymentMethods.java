/*
 * Names three payment methods by lowercase string keys. A method is found from its key through a
 * map filled by the constructors.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum PaymentMethods {

    Wallet("wallet"),
    UPI("upi"),
    Card("card");

    private final String StringValue;
    private static HashMap<String, PaymentMethods> mappings;

    private PaymentMethods(String intValue) {
        this.StringValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * Lookup uses String.equals, so it is case-sensitive: forValue("card") gives Card, while
     * forValue("Card") or forValue(null) returns null.
     */
    public static PaymentMethods forValue(String value) {
        return getMappings().get(value);
    }

    /**
     * Creates the map when the Wallet constructor first calls it; UPI and Card then add to the
     * same instance.
     */
    private static java.util.HashMap<String, PaymentMethods> getMappings() {
        if (mappings == null) {
            synchronized (PaymentMethods.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<String, PaymentMethods>();
                }
            }
        }
        return mappings;
    }

    public String getValue() {
        return StringValue;
    }
}
