/*
 * Gson model for a transaction detail response. The int AEC reads as 0 when its key is absent,
 * while EC, ISEX and RV stay null.
 */
package com.valmedor.valmedor.askquestion.usertrans;

import com.google.gson.annotations.SerializedName;

public class CustomerTransactionDetailResult {

    @SerializedName("AEC")
    private int AEC;
    @SerializedName("EC")
    private Integer ec;
    @SerializedName("ISEX")
    private Boolean isex;
    @SerializedName("RV")
    private Rv rv;

    public final int getAEC() {
        return AEC;
    }

    public final Integer getEc() {
        return ec;
    }

    public final Rv getRv() {
        return rv;
    }
}
