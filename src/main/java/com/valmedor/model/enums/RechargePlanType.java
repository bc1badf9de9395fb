/*
 * Numbers recharge plan kinds 1 to 8. A stored number maps back to its plan kind through a map
 * that the constructors fill while the enum initialises.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum RechargePlanType {

    Default(1),
    Popular(2),
    LpPlan(3),
    Topup(4),
    ExitNeg(5),
    AstroPlan(6),
    AstroTopupPlan(7),
    AstroExperimentalPlan(8);

    private final int intValue;
    private static HashMap<Integer, RechargePlanType> mappings;

    private RechargePlanType(int intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * forValue(6) gives AstroPlan. 0 is not a code here, so it returns null like any other
     * unmatched value.
     */
    public static RechargePlanType forValue(int value) {
        return getMappings().get(value);
    }

    /**
     * Only the Default constructor's call finds the field null and allocates the map; the seven
     * later constants reuse it.
     */
    private static java.util.HashMap<Integer, RechargePlanType> getMappings() {
        if (mappings == null) {
            synchronized (RechargePlanType.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, RechargePlanType>();
                }
            }
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }
}
