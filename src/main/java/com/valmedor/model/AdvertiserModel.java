/*
 * Holds advertiser settings mapped by Gson from the annotated JSON keys: an id, an ad type, and ad
 * unit and app identifiers for two ad sources. Only some fields have getters or setters; the adx
 * fields have no accessor in this class and are filled only by deserialization.
 */
package com.valmedor.model;

import com.google.gson.annotations.SerializedName;

public class AdvertiserModel {

    @SerializedName("id")
    private Integer id;

    @SerializedName("adType")
    private String adType;

    @SerializedName("admobAdUnitId")
    private String admobAdUnitId;

    @SerializedName("admobAppId")
    private String admobAppId;

    @SerializedName("adxAdUnitId")
    private String adxAdUnitId;

    @SerializedName("adxAppId")
    private String adxAppId;

    public AdvertiserModel() {
        // Empty constructor
    }

    public final String getAdType() {
        return adType;
    }

    public final void setAdType(String adType) {
        this.adType = adType;
    }

    public final String getAdmobAdUnitId() {
        return admobAdUnitId;
    }

    public final void setAdmobAdUnitId(String admobAdUnitId) {
        this.admobAdUnitId = admobAdUnitId;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setAdmobAppId(String admobAppId) {
        this.admobAppId = admobAppId;
    }
}
