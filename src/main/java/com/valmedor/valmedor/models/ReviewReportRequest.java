/*
 * Pairs a review id with a device type for Gson; the constructor takes reviewId first.
 */
package com.valmedor.valmedor.models;

import com.google.gson.annotations.SerializedName;

public class ReviewReportRequest {
    @SerializedName("DeviceType")
    private String deviceType;
    @SerializedName("ReviewId")
    private String reviewId;

    public ReviewReportRequest(String reviewId, String deviceType) {
        this.reviewId = reviewId;
        this.deviceType = deviceType;
    }

}
