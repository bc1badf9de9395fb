/*
 * Codes four queue reach-out kinds 0 to 3. A code converts back to its constant through the map
 * that each constructor writes into.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum QueueReachOut {

    NONE(0),
    ExpertReachoutOnOnline(1),
    ArchiveReachoutByServer(2),
    ArchiveReachoutByCustomer(3);

    private final int intValue;
    private static HashMap<Integer, QueueReachOut> mappings;

    private QueueReachOut(int intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * forValue(3) gives ArchiveReachoutByCustomer; 4 or a negative code returns null rather than
     * NONE.
     */
    public static QueueReachOut forValue(int value) {
        return getMappings().get(value);
    }

    /**
     * Creates the map once, on the NONE constructor's call, and returns that instance afterwards.
     */
    private static java.util.HashMap<Integer, QueueReachOut> getMappings() {
        if (mappings == null) {
            synchronized (QueueReachOut.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, QueueReachOut>();
                }
            }
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }
}
