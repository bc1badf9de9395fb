/*
 * Names a set of date and time pattern strings. Each constant keeps its pattern and registers
 * itself in a map keyed by that pattern text, which getMappings creates as the first constant is
 * constructed.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum DateFormatterEnum {

    FULL("E, dd MMM yyyy HH:mm:ss"),
    DATE("dd MMM yyyy, hh:mm a"),
    DATE_PURCHASE_DEAL("dd-MM-yyyy"),
    TIME("hh:mm:ss"),
    TIME_2("hh:mma"),
    DATE_TIME("dd-MMM-yyyy hh:mm a"),
    DATE_TIME_WITH_COMMA("MMM dd, yyyy, hh:mm a"),
    DATE_TIME_FOR_ASTROLOGER_AVAILABILITY("EEEE MMM dd"),
    DATE_FORMAT_FOR_MESSAGES_LIST("dd/MM/yy"),
    DATE_FORMAT_FOR_AI("yyyy-MM-dd"),
    TIME_FORMAT_FOR_MESSAGES_LIST("hh:mm a"),
    DATE_FORMAT("dd MMM yyyy"),
    PUJA_DATE_FORMAT("dd MMM, hh:mm a"),
    HOUR_24_FORMAT("dd MMM yyyy, HH:mm:ss"),
    GEM_DATA_FORMAT("hh:mm a, dd/MM/yyy"),
    GEM_ORDER_DATE_FORMET("dd/MM/yyyy");

    /**
     * Holds the pattern text, for example "yyyy-MM-dd" for DATE_FORMAT_FOR_AI; getValue returns it
     * unchanged.
     */
    private final String intValue;
    private static HashMap<String, DateFormatterEnum> mappings;

    private DateFormatterEnum(String intValue) {
        this.intValue = intValue;
        // The map is keyed by pattern text. All sixteen patterns here differ, so no constant
        // overwrites another's entry.
        getMappings().put(intValue, this);
    }

    public static DateFormatterEnum forValue(Long value) {
        return getMappings().get(value);
    }

    /**
     * Creates the map on the first call, made by the FULL constructor. The static field has no
     * initializer that could run after the constants and clear it.
     */
    private static java.util.HashMap<String, DateFormatterEnum> getMappings() {
        if (mappings == null) {
            synchronized (DateFormatterEnum.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<>();
                }
            }
        }
        return mappings;
    }

    public String getValue() {
        return intValue;
    }
}
