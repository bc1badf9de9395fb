/*
 * Sends a review id and a device type as a two-key JSON object. Both fields carry @Expose, so they
 * stay included when Gson is built to serialize only exposed fields.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewReportRequest {
    @Expose
    @SerializedName("ReviewId")
    private String reviewId;

    @Expose
    @SerializedName("DeviceType")
    private String deviceType;

    public ReviewReportRequest(String reviewId, String deviceType) {
        this.reviewId = reviewId;
        this.deviceType = deviceType;
    }

    /**
     * getReportType and setReportType read and write deviceType, which is serialized as
     * "DeviceType".
     */
    public String getReportType() {
        return deviceType;
    }

    public String getReviewId() {
        return reviewId;
    }

    public void setReportType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

}
