/*
 * Campaign attribution record parsed from JSON: group, id and name, two integer flags, a pxl code
 * and four utm fields. Getters expose the strings and the id, the applyDefault methods overwrite
 * single fields with fixed literals, and markFbt sets isfbt to 1.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

public class FBCamp {
    @SerializedName("campaign_group_name")
    private String campaignGroupName;

    @SerializedName("campaign_id")
    private Long campaignId;

    @SerializedName("campaign_name")
    private String campaignName;
    /**
     * isfbt and isDefault have no getters here; isfbt is changed in this class only by markFbt.
     */
    @SerializedName("isfbt")
    private Integer isfbt;

    @SerializedName("is_default")
    private Integer isDefault;

    @SerializedName("pxl")
    private String pxl;

    @SerializedName("utm_campaign")
    private String utmCampaign;

    @SerializedName("utm_content")
    private String utmContent;

    @SerializedName("utm_medium")
    private String utmMedium;

    @SerializedName("utm_source")
    private String utmSource;

    public final String getCampaignGroupName() {
        return this.campaignGroupName;
    }

    public final Long getCampaignId() {
        return this.campaignId;
    }

    public final String getCampaignName() {
        return this.campaignName;
    }

    public final String getPxl() {
        return this.pxl;
    }

    public final String getUtmCampaign() {
        return this.utmCampaign;
    }

    public final String getUtmContent() {
        return this.utmContent;
    }

    public final String getUtmMedium() {
        return this.utmMedium;
    }

    public final String getUtmSource() {
        return this.utmSource;
    }

    public final void setCampaignGroupName(String campaignGroupName) {
        this.campaignGroupName = campaignGroupName;
    }

    public final void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public final void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    /**
     * Writes 1 whatever the previous value was, null included.
     */
    public final void markFbt() {
        isfbt = 1;
    }

    /**
     * Each applyDefault method replaces its field unconditionally, so calling it after parsing
     * discards the received value.
     */
    public final void applyDefaultPxl() {
        this.pxl = "TLD5859_TLD5722_RUNT";
    }

    public final void applyDefaultUtmCampaign() {
        this.utmCampaign = "tldflt_an_cmp_fb";
    }

    public final void applyDefaultUtmContent() {
        this.utmContent = "facebook_default_content";
    }

    public final void applyDefaultUtmMedium() {
        // Uses the same literal as applyDefaultPxl, so the two fields are equal after both calls.
        this.utmMedium = "TLD5859_TLD5722_RUNT";
    }

    public final void applyDefaultUtmSource() {
        // Uses the same literal as applyDefaultUtmCampaign, so source and campaign match after
        // both calls.
        this.utmSource = "tldflt_an_cmp_fb";
    }
}
