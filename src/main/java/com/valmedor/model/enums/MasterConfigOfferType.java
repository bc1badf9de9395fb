/*
 * Tags master configuration offers with codes 0 to 4. A code is looked up in the map that each
 * constant adds itself to during construction.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum MasterConfigOfferType {

    None(0),
    GlobalOffer(1),
    SourceSpecificOffer(2),
    GarlaNixOffer(3),
    MasterOffer(4);

    private final int intValue;
    /**
     * Stays null until the first constructor calls getMappings. No later static initializer resets
     * it, so all five entries remain for forValue.
     */
    private static HashMap<Integer, MasterConfigOfferType> mappings;

    private MasterConfigOfferType(int intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * forValue(3) gives GarlaNixOffer; a code with no constant returns null.
     */
    public static MasterConfigOfferType forValue(int value) {
        return getMappings().get(value);
    }

    private static java.util.HashMap<Integer, MasterConfigOfferType> getMappings() {
        if (mappings == null) {
            synchronized (MasterConfigOfferType.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, MasterConfigOfferType>();
                }
            }
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }
}
