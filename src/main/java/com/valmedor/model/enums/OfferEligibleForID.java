/*
 * Marks where an offer applies using only two codes, 2 and 4. A code maps back to its constant
 * through the map the constructors fill.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum OfferEligibleForID {

    LISTING(2),
    SESSION_END(4);

    private final int intValue;
    private static HashMap<Integer, OfferEligibleForID> mappings;

    private OfferEligibleForID(int intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * Only 2 and 4 resolve, to LISTING and SESSION_END; 0, 1, 3 or any other code returns null.
     */
    public static OfferEligibleForID forValue(int value) {
        return getMappings().get(value);
    }

    /**
     * The map is created on the first constructor call, so both constants register in the same
     * instance.
     */
    private static java.util.HashMap<Integer, OfferEligibleForID> getMappings() {
        if (mappings == null) {
            synchronized (ExpertFeatureType.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<>();
                }
            }
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }
}
