/*
 * Maps each chat payment kind to a fixed integer code and back. Every constructor adds its
 * constant to a map kept in the nested holder class. The holder is initialised on first access,
 * before any constant registers, and forValue reads codes from that same map.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum ChatPaymentType {

    EXTENSION(1),
    INSUFFICIENT_FUND(2),
    EXTEND_FREE_MINUTES_CHAT(3),
    IN_CHAT_PUJA_BOOKING(4),
    IN_CHAT_GEMS_BOOKING(5),
    EXTEND_BY_CLIENT_AUTO_SUBSCRIPTION(6);

    private final int intValue;

    private ChatPaymentType(int intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * forValue(6) gives EXTEND_BY_CLIENT_AUTO_SUBSCRIPTION; a code with no constant, such as 0 or
     * 7, finds no entry and returns null.
     */
    public static ChatPaymentType forValue(int value) {
        return getMappings().get(value);
    }

    private static java.util.HashMap<Integer, ChatPaymentType> getMappings() {
        return ChatPaymentType.MappingsHolder.mappings;
    }

    public int getValue() {
        return intValue;
    }

    // Holder class so the map exists before the enum constants register themselves
    public static abstract class MappingsHolder {
        public static final java.util.HashMap mappings = new java.util.HashMap<Integer, ChatPaymentType>();
    }
}
