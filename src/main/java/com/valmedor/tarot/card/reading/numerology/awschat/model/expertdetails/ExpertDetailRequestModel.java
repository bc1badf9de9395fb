/*
 * Request body written to JSON by Gson, with keys taken from @SerializedName. The keys mix
 * casings, such as psychicId beside PackageType, and must match exactly. It is either built in one
 * step through the ten-argument constructor or created empty and filled by setters. All fields are
 * boxed, so a value left unset stays null, and Gson by default leaves null fields out of the
 * output rather than sending 0 or false.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpertDetailRequestModel {

    @SerializedName("psychicId")
    @Expose
    private Integer psychicId;

    @SerializedName("categoryid")
    @Expose
    private Integer categoryid;

    @SerializedName("customerId")
    @Expose
    private Integer customerId;

    @SerializedName("fetchAll")
    @Expose
    private Boolean fetchAll;

    @SerializedName("eCulture")
    @Expose
    private Integer eCulture;

    @SerializedName("PackageType")
    @Expose
    private Integer packageType;

    @SerializedName("CountryCode")
    @Expose
    private String countryCode;

    @SerializedName("PlatformType")
    @Expose
    private Integer platformType;

    /**
     * Has no getter or setter here, so its value comes only from the ten-argument constructor.
     */
    @SerializedName("OfferId")
    @Expose
    private Integer offerId;

    @SerializedName("Source")
    @Expose
    private String source;

    public Integer getCategoryid() {
        return categoryid;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public Boolean getFetchAll() {
        return fetchAll;
    }

    public Integer getPackageType() {
        return packageType;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public Integer getPsychicId() {
        return psychicId;
    }

    public String getSource() {
        return source;
    }

    public Integer geteCulture() {
        return eCulture;
    }

    public void setCategoryid(Integer categoryid) {
        this.categoryid = categoryid;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setFetchAll(Boolean fetchAll) {
        this.fetchAll = fetchAll;
    }

    public void setPackageType(Integer packageType) {
        this.packageType = packageType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public void setPsychicId(Integer psychicId) {
        this.psychicId = psychicId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void seteCulture(Integer eCulture) {
        this.eCulture = eCulture;
    }

    /**
     * Argument order follows field order; psychicId, categoryid and customerId are adjacent
     * Integers, so swapping them still compiles and silently sends the wrong ids.
     */
    public ExpertDetailRequestModel(Integer psychicId, Integer categoryid, Integer customerId, Boolean fetchAll, Integer eCulture, Integer packageType, String countryCode, Integer platformType, Integer offerId, String source) {
        this.psychicId = psychicId;
        this.categoryid = categoryid;
        this.customerId = customerId;
        this.fetchAll = fetchAll;
        this.eCulture = eCulture;
        this.packageType = packageType;
        this.countryCode = countryCode;
        this.platformType = platformType;
        this.offerId = offerId;
        this.source = source;

    }

    /**
     * Leaves every field null, so until setters run Gson writes an empty object.
     */
    public ExpertDetailRequestModel() {
    }
}
