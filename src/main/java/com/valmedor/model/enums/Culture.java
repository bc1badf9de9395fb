/*
 * Numbers seven culture entries from 1 to 7. A number is looked up through a lazily created map
 * that the constructors fill once during class initialisation.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum Culture {

    EN_US(1),
    HI_IN(2),
    FRENCH_FR(3),
    GERMAN_DE(4),
    RUSSIAN_RU(5),
    JAPAN_JP(6),
    USA_US(7);

    private final int intValue;
    private static HashMap<Integer, Culture> mappings;

    private Culture(int intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * forValue(2) gives HI_IN; 0 or any value above 7 has no entry and returns null.
     */
    public static Culture forValue(int value) {
        return getMappings().get(value);
    }

    /**
     * Only the first call, from the EN_US constructor, allocates the map; every later call returns
     * that instance.
     */
    private static java.util.HashMap<Integer, Culture> getMappings() {
        if (mappings == null) {
            synchronized (Culture.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, Culture>();
                }
            }
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }
}
