/*
 * Gson-mapped result with the keys EC, AEC, ISEX and RV. All four are wrapper types, so missing
 * keys read back as null. Getters exist for three of them.
 */
package com.valmedor.valmedor.models.asktxn;

import com.google.gson.annotations.SerializedName;

public class UpdateUserOnQuestionResult {

    @SerializedName("EC")
    private Integer ec;

    @SerializedName("AEC")
    private Integer aec;

    @SerializedName("ISEX")
    private Boolean isex;

    @SerializedName("RV")
    private Boolean rv;

    public final Integer getEc() {
        return ec;
    }

    public final Integer getAec() {
        return aec;
    }

    public final Boolean getRv() {
        return rv;
    }

}
