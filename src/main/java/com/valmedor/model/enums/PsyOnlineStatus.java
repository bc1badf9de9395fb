/*
 * Codes three online states as 1 to 3. A code maps back to its state through the map that the
 * constructors fill while the enum initialises.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum PsyOnlineStatus {

    Online(1),
    Busy(2),
    Unavailable(3);

    private final int intValue;
    private static HashMap<Integer, PsyOnlineStatus> mappings;

    private PsyOnlineStatus(int intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * forValue(2) gives Busy; 0 or 4 returns null because no state has those codes.
     */
    public static PsyOnlineStatus forValue(int value) {
        return getMappings().get(value);
    }

    /**
     * The null check lets only the first constructor call allocate the map, so the three entries
     * share one instance.
     */
    private static java.util.HashMap<Integer, PsyOnlineStatus> getMappings() {
        if (mappings == null) {
            synchronized (PsyOnlineStatus.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, PsyOnlineStatus>();
                }
            }
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }
}
