package com.valmedor.valmedor.enums;

/**
 * Ad-free subscription plans; the value is the plan name the ad-free screen records.
 */
public enum SubscriptionValueEnum {
    AdFreeMonthly("AdFreeMonthly"),
    AdFreeQuarterly("AdFreeQuarterly"),
    AdFreeYearly("AdFreeYearly");

    private final String value;

    SubscriptionValueEnum(String value) {
        this.value = value;
    }

    /** The plan name. */
    public String SubscriptionValueEnum() {
        return value;
    }
}
