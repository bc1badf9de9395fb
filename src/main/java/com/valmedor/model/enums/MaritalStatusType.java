/*
 * Codes eight marital status values 0 to 7, declared on one line. Codes resolve back to constants
 * through a map that getMappings creates on the first constructor call.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum MaritalStatusType {

    None(0), Unmarried(1), Married(2), Divorced(3), Widow(4), InRelationship(5), Complicated(6), Separated(7);

    private final int intValue;
    private static HashMap<Integer, MaritalStatusType> mappings;

    private MaritalStatusType(int intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * forValue(5) gives InRelationship; a negative code or one above 7 returns null, not None.
     */
    public static MaritalStatusType forValue(int value) {
        return getMappings().get(value);
    }

    /**
     * Returns the single map instance; the null check means the None constructor creates it and
     * the other seven reuse it.
     */
    private static java.util.HashMap<Integer, MaritalStatusType> getMappings() {
        if (mappings == null) {
            synchronized (MaritalStatusType.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, MaritalStatusType>();
                }
            }
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }
}
