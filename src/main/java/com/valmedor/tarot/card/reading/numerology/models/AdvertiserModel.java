/*
 * Gson-mapped holder for ad configuration: an ad type string, app and ad unit ids for two ad
 * networks, and a numeric id, each bound to the JSON key in its @SerializedName.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvertiserModel {
    @SerializedName("adType")
    @Expose
    private String adType;
    @SerializedName("admobAdUnitId")
    @Expose
    private String admobAdUnitId;
    @SerializedName("admobAppId")
    @Expose
    private String admobAppId;
    @SerializedName("adxAdUnitId")
    @Expose
    private String adxAdUnitId;
    @SerializedName("adxAppId")
    @Expose
    private String adxAppId;
    /**
     * Boxed Integer, so a missing or null id in the JSON stays null rather than 0, and unboxing it
     * into an int then throws.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdmobAdUnitId() {
        return admobAdUnitId;
    }

    public void setAdmobAdUnitId(String admobAdUnitId) {
        this.admobAdUnitId = admobAdUnitId;
    }

    public String getAdmobAppId() {
        return admobAppId;
    }

    public void setAdmobAppId(String admobAppId) {
        this.admobAppId = admobAppId;
    }

    public String getAdxAdUnitId() {
        return adxAdUnitId;
    }

    public void setAdxAdUnitId(String adxAdUnitId) {
        this.adxAdUnitId = adxAdUnitId;
    }

    public String getAdxAppId() {
        return adxAppId;
    }

    public void setAdxAppId(String adxAppId) {
        this.adxAppId = adxAppId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

}
