/*
 * Gives four gender options the codes 0 to 3 and converts a code back through a map filled by the
 * constructors.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum GenderType {

    None(0),
    Female(1),
    Male(2),
    Other(3);

    private final int intValue;
    private static HashMap<Integer, GenderType> mappings;

    private GenderType(int intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * forValue(2) gives Male. A code outside 0 to 3 returns null rather than None, so callers must
     * treat null apart from the None constant.
     */
    public static GenderType forValue(int value) {
        return getMappings().get(value);
    }

    private static java.util.HashMap<Integer, GenderType> getMappings() {
        if (mappings == null) {
            synchronized (GenderType.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, GenderType>();
                }
            }
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }

}
