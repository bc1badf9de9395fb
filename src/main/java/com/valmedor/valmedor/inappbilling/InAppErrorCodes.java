package com.valmedor.valmedor.inappbilling;

import java.util.HashMap;

public enum InAppErrorCodes {
    /**
     *
     * Billing error values
     */
    BILLING_RESPONSE_RESULT_OK (0),
    BILLING_RESPONSE_RESULT_USER_CANCELED (1),
    BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE (2), //  Network connection is down
    BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE (3), // Billing API version is not supported for the type requested
    BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE (4), // Requested product is not available for purchase
    BILLING_RESPONSE_RESULT_DEVELOPER_ERROR (5), // Invalid arguments provided to the API. This error can also indicate that the application was not correctly signed or properly set up for in-app billing in Google Play, or does not have the necessary permissions in its manifest
    BILLING_RESPONSE_RESULT_ERROR (6), // Fatal error during the API action
    BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED (7), // Failure to purchase since item is already owned
    BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED (8), // Failure to consume since item is not owned
    BILLING_RESPONSE_RESULT_SERVICE_TIMEOUT (-3),
    BILLING_RESPONSE_RESULT_FEATURE_NOT_SUPPORTED (-2),
    BILLING_RESPONSE_RESULT_ITEM_SERVICE_DISCONNECTED (-1),
    ;

    public static final int SIZE = 32;
    private int intValue;
    private static HashMap<Integer, InAppErrorCodes> mappings;
    /**
     * Each constant registers itself by value. A repeated value would replace the earlier constant
     * in the lookup.
     */
    InAppErrorCodes(int value) {
        intValue = value;
        getMappings().put(value, this);
    }

    /**
     * An unlisted value returns null, e.g. forValue(9).
     */
    public static InAppErrorCodes forValue(int value) {
        return getMappings().get(value);
    }
    /**
     * The map is created lazily because enum constructors run before later static fields are
     * initialized. Giving mappings an initializer would replace the filled map with an empty one
     * once the constants are built.
     */
    private static HashMap<Integer, InAppErrorCodes> getMappings() {
        if (mappings == null) {
            synchronized (InAppErrorCodes.class) {
                if (mappings == null) {
                    mappings = new HashMap<Integer, InAppErrorCodes>();
                }
            }
        }
        return mappings;
    }
    public int getValue() {
        return intValue;
    }
}
