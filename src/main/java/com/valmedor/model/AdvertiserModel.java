package com.valmedor.model;

import com.google.gson.annotations.SerializedName;

/**
 * Filled by Gson or the setters. Only adType and the AdMob unit id can be read back through
 * getters.
 */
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

    /**
     * Gson uses this no-argument constructor; every field stays null until set or parsed.
     */
    public AdvertiserModel() {
        // Empty constructor
    }

    public final String getAdType() {
        return adType;
    }

    public final void setAdType(String str) {
        adType = str;
    }

    public final String getAdmobAdUnitId() {
        return admobAdUnitId;
    }

    public final void setAdmobAdUnitId(String str) {
        admobAdUnitId = str;
    }

    public final void setId(Integer num) {
        id = num;
    }

    public final void setAdmobAppId(String str) {
        admobAppId = str;
    }
}
