/*
 * Gson-serialisable request carrying PlanType and CountryCode. Callers set the code and call
 * setDefaultPlanType, which fixes PlanType at 10. Both fields stay null until set.
 */
package com.valmedor.valmedor.paymentdata;

import com.google.gson.annotations.SerializedName;

public class CreateGetAllReportPlanRequest {

    @SerializedName("PlanType")
    private Integer PlanType;

    @SerializedName("CountryCode")
    private String CountryCode;

    public final void setCountryCode(String CountryCode) {
        this.CountryCode = CountryCode;
    }

    public final void setDefaultPlanType() {
        this.PlanType = 10;
    }

}
