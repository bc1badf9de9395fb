/*
 * Codes offer kinds consecutively from 0 to 14 and resolves a code back to its constant. The map
 * is created by the first constructor call and holds all fifteen constants once initialisation
 * ends.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum OfferType {

    None(0),
    Chat(1),
    Question(2),
    Email(3),
    BulkOffer(4),
    SignUpOffer(5),
    PurchaseOffer(6),
    GarlaNixOffer(7),
    FreeChatORConsultationOffer(8),
    FreeChatANDConsultationOffer(9),
    LowPriceOffer(10),
    FreeTabAIOffer(11),
    FreeWizardAIOffer(12),
    FreeExpertWithWizardAIOffer(13),
    LowPriceOfferWithDisCount(14);

    private final int intValue;
    private static HashMap<Integer, OfferType> mappings;

    private OfferType(int intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * forValue(14) gives LowPriceOfferWithDisCount and forValue(0) gives None; 15 or a negative
     * code returns null.
     */
    public static OfferType forValue(int value) {
        return getMappings().get(value);
    }

    private static java.util.HashMap<Integer, OfferType> getMappings() {
        if (mappings == null) {
            synchronized (OfferType.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, OfferType>();
                }
            }
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }
}
