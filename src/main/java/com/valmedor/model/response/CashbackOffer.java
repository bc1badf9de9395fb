/*
 * Describes a cashback offer for one country: caps on plan value in INR as an Integer and in USD
 * as a Double, plus the plans it covers, read through Gson.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so under Java serialization every Plan in a non-null list must also be
 * serializable or writing the object fails.
 */
public class CashbackOffer implements Serializable {

    @SerializedName("country")
    private String country;

    @SerializedName("maxINRPlanValue")
    private Integer maxINRPlanValue;

    @SerializedName("maxUSDDPlanValue")
    private Double maxUSDDPlanValue;

    @SerializedName("plans")
    private List<Plan> plans;

    public final Integer getMaxINRPlanValue() {
        return this.maxINRPlanValue;
    }

    public final Double getMaxUSDDPlanValue() {
        return this.maxUSDDPlanValue;
    }

    public final String getCountry() {
        return this.country;
    }

    /**
     * The plans of this offer. It is null when "plans" is absent.
     */
    public final List<Plan> getPlans() {
        return this.plans;
    }
}
