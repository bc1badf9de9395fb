/*
 * Lists sort orders with codes 1 to 12. Each constant registers its code in a lazily created map,
 * so forValue can recover the order from a stored number.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum PsychicOrderBy {

    Online(1),
    Newest(2),
    Oldest(3),
    LowestPrice(4),
    HighestPrice(5),
    HighestRating(6),
    HighestReviewCount(7),
    IsActive(8),
    Ranking(9),
    AppVersion(10),
    FreeRanking(11),
    LpoRanking(12);

    private final int intValue;
    private static HashMap<Integer, PsychicOrderBy> mappings;

    private PsychicOrderBy(int intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * forValue(6) gives HighestRating; 0 and codes above 12 return null.
     */
    public static PsychicOrderBy forValue(int value) {
        return getMappings().get(value);
    }

    /**
     * Allocates the map on the call made by the Online constructor; the remaining eleven constants
     * write into that same instance.
     */
    private static java.util.HashMap<Integer, PsychicOrderBy> getMappings() {
        if (mappings == null) {
            synchronized (PsychicOrderBy.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, PsychicOrderBy>();
                }
            }
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }

}
