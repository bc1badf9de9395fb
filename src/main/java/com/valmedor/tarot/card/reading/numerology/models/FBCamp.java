/*
 * Holds one campaign record that Gson reads from JSON, mapping snake_case keys such as
 * "campaign_id" onto camelCase fields. Every field is a boxed type (String, Long or Integer), so a
 * key absent from the JSON leaves its field null rather than 0. Callers that unbox getAction,
 * getIsfbt, getSid or getIsDefault into int must check for null first. There is no explicit
 * constructor, so Gson creates the object through the implicit no-argument one and then sets the
 * fields directly, without calling the setters.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FBCamp {
    @SerializedName("campaign_group_name")
    @Expose
    private String campaignGroupName;
    /**
     * Kept as a Long so that an id above Integer.MAX_VALUE (2147483647), for example 23851234567,
     * still parses; reading that value into an Integer field makes Gson throw.
     */
    @SerializedName("campaign_id")
    @Expose
    private Long campaignId;
    @SerializedName("campaign_name")
    @Expose
    private String campaignName;
    @SerializedName("action")
    @Expose
    private Integer action;
    @SerializedName("utm_source")
    @Expose
    private String utmSource;
    @SerializedName("utm_medium")
    @Expose
    private String utmMedium;
    @SerializedName("utm_campaign")
    @Expose
    private String utmCampaign;
    @SerializedName("utm_term")
    @Expose
    private String utmTerm;
    @SerializedName("publisher_platform")
    @Expose
    private String publisherPlatform;
    @SerializedName("isfbt")
    @Expose
    private Integer isfbt;
    @SerializedName("utm_content")
    @Expose
    private String utmContent;
    @SerializedName("sid")
    @Expose
    private Integer sid;
    /**
     * Typed as Integer, not boolean, so Gson expects a JSON number here. A JSON true or false
     * under "is_default" fails to parse instead of being converted.
     */
    @SerializedName("is_default")
    @Expose
    private Integer isDefault;
    /**
     * Read from the lower-case key "pxl". Gson key matching is case-sensitive, so this key and the
     * "Pxl" key used in ExternalLoginRequest are distinct.
     */
    @SerializedName("pxl")
    @Expose
    private String pxl;

    public Integer getAction() {
        return action;
    }

    public String getCampaignGroupName() {
        return campaignGroupName;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public Integer getIsfbt() {
        return isfbt;
    }

    public String getPublisherPlatform() {
        return publisherPlatform;
    }

    public String getPxl() {
        return pxl;
    }

    public Integer getSid() {
        return sid;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmTerm() {
        return utmTerm;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setCampaignGroupName(String campaignGroupName) {
        this.campaignGroupName = campaignGroupName;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsfbt(Integer isfbt) {
        this.isfbt = isfbt;
    }

    public void setPublisherPlatform(String publisherPlatform) {
        this.publisherPlatform = publisherPlatform;
    }

    public void setPxl(String pxl) {
        this.pxl = pxl;
    }

    public void setSid(Integer sid) {
        this.sid = sid;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmTerm(String utmTerm) {
        this.utmTerm = utmTerm;
    }
}
