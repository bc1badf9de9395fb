/*
 * Holds three values read by Gson from the JSON keys "EC", "ISEX" and "RV" into boxed fields.
 */
package com.valmedor.valmedor.pojo;

import com.google.gson.annotations.SerializedName;

public class GetLocalTimeStampResult {
    /**
     * Boxed types stay null when a key is absent, rather than defaulting to 0 or false.
     */
    @SerializedName("EC")
    private Long eC;
    @SerializedName("ISEX")
    private Boolean iSEX;
    @SerializedName("RV")
    private Long rV;
}
