/*
 * Codes eight kinds of silent notification as 1 to 8. A code from an incoming notification
 * resolves to its constant through a map the constructors fill during class initialisation.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum SilentNotificationType {

    UpdateRemoteConfig(1),
    UpdateMasterConfig(2),
    UpdateWalletPlans(3),
    UpdateCategories(4),
    UpdateConcern(5),
    UpdateUserLogs(6),
    UpdateCustomerTestimonials(7),
    UpdateCustomerOfferAfterCall(8);

    private final int intValue;
    private static HashMap<Integer, SilentNotificationType> mappings;

    private SilentNotificationType(int intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * forValue(8) gives UpdateCustomerOfferAfterCall. 0 or a code above 8 returns null, so a
     * caller receiving such a code gets no constant to act on.
     */
    public static SilentNotificationType forValue(int value) {
        return getMappings().get(value);
    }

    /**
     * Creates the map on the first constructor call; the field has no initializer that would run
     * after the constants and discard their entries.
     */
    private static java.util.HashMap<Integer, SilentNotificationType> getMappings() {
        if (mappings == null) {
            synchronized (SilentNotificationType.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, SilentNotificationType>();
                }
            }
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }
}
