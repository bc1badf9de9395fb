/*
 * Pairs coupon and offer kinds with integer codes 0 to 5. A stored code resolves back to its
 * constant through a map that each constructor fills while the enum initialises.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum CouponOfferType {

    NONE(0),
    OFFER(1),
    COUPON(2),
    DEAL(3),
    CASHBACK(4),
    FlatCashback(5);

    private final int intValue;
    /**
     * Has no initializer on purpose: enum constants are built before static field initializers
     * run, so an initializer here would replace the map after the constructors had filled it.
     */
    private static HashMap<Integer, CouponOfferType> mappings;

    private CouponOfferType(int intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * forValue(5) gives FlatCashback; an unknown code returns null.
     */
    public static CouponOfferType forValue(int value) {
        return getMappings().get(value);
    }

    private static java.util.HashMap<Integer, CouponOfferType> getMappings() {
        if (mappings == null) {
            synchronized (CouponOfferType.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, CouponOfferType>();
                }
            }
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }
}
