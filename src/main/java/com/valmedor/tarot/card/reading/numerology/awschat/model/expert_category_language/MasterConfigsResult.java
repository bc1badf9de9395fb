/*
 * Outer wrapper that Gson fills from the MasterConfigs key, so the category and language lists are
 * reached through getMasterConfigs() first.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expert_category_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterConfigsResult {

    @SerializedName("MasterConfigs")
    @Expose
    private MasterConfigs masterConfigs;

    public MasterConfigs getMasterConfigs() {
        return masterConfigs;
    }

    public void setMasterConfigs(MasterConfigs masterConfigs) {
        this.masterConfigs = masterConfigs;
    }

}
