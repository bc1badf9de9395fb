/*
 * Reads the same MasterConfigs and MasterConfigUpdates keys as CdnResponse, but without the file
 * version and with no getters.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

public class CdnResponseFacebookCamp {
    @SerializedName("MasterConfigUpdates")
    private MasterConfigUpdates masterConfigUpdates;
    @SerializedName("MasterConfigs")
    private MasterConfigs masterConfigs;

}
