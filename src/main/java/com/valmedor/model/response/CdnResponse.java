/*
 * Top-level body of the CDN config file: a file version plus the master configs and their updates,
 * each exposed by a getter.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

public class CdnResponse {
    /**
     * Primitive int, so a missing or null FileVersion key leaves 0.
     */
    @SerializedName("FileVersion")
    private int FileVersion = 0;
    @SerializedName("MasterConfigs")
    private MasterConfigs masterConfigs;
    @SerializedName("MasterConfigUpdates")
    private MasterConfigUpdates masterConfigUpdates;

    public final int getFileVersion() {
        return this.FileVersion;
    }

    public final MasterConfigUpdates getMasterConfigUpdates() {
        return this.masterConfigUpdates;
    }

    public final MasterConfigs getMasterConfigs() {
        return this.masterConfigs;
    }
}
