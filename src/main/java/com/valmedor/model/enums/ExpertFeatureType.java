/*
 * Encodes expert feature kinds as integers with gaps: codes 0 to 5, then 10, 12 and 13. forValue
 * turns a stored code back into its constant through the map the constructors fill.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum ExpertFeatureType {

    NONE(0),
    CHAT(1),
    CALL(2),
    BOTH(3),
    AI(4),
    ALL(5),
    VIDEOCALL(10),
    AUDIOCALL(12),
    AudioOrNetworkCall(13);

    private final int intValue;
    private static HashMap<Integer, ExpertFeatureType> mappings;

    private ExpertFeatureType(int intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * A code in a gap, such as 6 or 11, returns null; forValue(13) gives AudioOrNetworkCall.
     */
    public static ExpertFeatureType forValue(int value) {
        return getMappings().get(value);
    }

    /**
     * Allocates the map only while it is still null, so all nine constructor calls write into one
     * instance.
     */
    private static java.util.HashMap<Integer, ExpertFeatureType> getMappings() {
        if (mappings == null) {
            synchronized (ExpertFeatureType.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, ExpertFeatureType>();
                }
            }
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }
}
