/*
 * Key/value pair whose Value list holds TransCodePlan entries.
 */
package com.valmedor.valmedor.paymentdata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetAllReportPlanResult {

    @SerializedName("Key")
    private String key;

    @SerializedName("Value")
    private ArrayList<TransCodePlan> value;

    /**
     * Returns the stored raw ArrayList itself, not a copy. Callers must cast its items to
     * TransCodePlan, and any change they make alters this object.
     */
    public final ArrayList getValue() {
        return this.value;
    }

    public final String getKey() {
        return this.key;
    }

}
