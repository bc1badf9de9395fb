/*
 * Request body for the plan list call, sent as CountryCode and PlanType; PlansManager sets
 * PlanType to 10 and the country from preferences, and an unset PlanType stays null.
 */
package com.valmedor.tarot.card.reading.numerology.paymentdata;

import com.google.gson.annotations.SerializedName;

public class CreateGetAllReportPlanRequest {
    @SerializedName("CountryCode")

    private String CountryCode;
    @SerializedName("PlanType")

    private Integer PlanType;

    public String getCountryCode() {
        return CountryCode;
    }

    public Integer getPlanType() {
        return PlanType;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setPlanType(Integer planType) {
        PlanType = planType;
    }
}
