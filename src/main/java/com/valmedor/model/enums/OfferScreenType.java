/*
 * Identifies three offer screens by codes 1 to 3. A code converts back to its constant through a
 * lazily built map that each constructor writes into.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum OfferScreenType {

    Wallet(1),
    PriveRa(2),
    GarlaNix(3);

    private final int intValue;
    private static HashMap<Integer, OfferScreenType> mappings;

    private OfferScreenType(int intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * forValue(1) gives Wallet; 0 has no constant in this enum and returns null.
     */
    public static OfferScreenType forValue(int value) {
        return getMappings().get(value);
    }

    private static java.util.HashMap<Integer, OfferScreenType> getMappings() {
        if (mappings == null) {
            synchronized (OfferType.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, OfferScreenType>();
                }
            }
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }
}
