/*
 * Assigns operation kinds the codes 0 to 10, 12 and 13, leaving 11 unused. A code turns back into
 * its constant through the map filled during class initialisation.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum OperationType {

    NONE(0),
    CHAT(1),
    EMAIL(2),
    CALL(3),
    LiveSession(4),
    Message(5),
    PriveRa(6),
    Puja(7),
    FreeQuestion(8),
    GIFT(9),
    /**
     * VIDEOCALL and AUDIOCALL carry 10 and 12, the same codes ExpertFeatureType uses for its
     * constants of those names.
     */
    VIDEOCALL(10),
    AUDIOCALL(12),
    GEMS(13);

    private final int intValue;
    private static HashMap<Integer, OperationType> mappings;

    private OperationType(int intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * forValue(11) returns null because no constant has that code; forValue(13) gives GEMS.
     */
    public static OperationType forValue(int value) {
        return getMappings().get(value);
    }

    private static java.util.HashMap<Integer, OperationType> getMappings() {
        if (mappings == null) {
            synchronized (OperationType.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, OperationType>();
                }
            }
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }
}
