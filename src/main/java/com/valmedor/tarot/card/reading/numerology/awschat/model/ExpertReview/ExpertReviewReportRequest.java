/*
 * Builds the request body for reporting a review: Gson writes the review id and the report type
 * under the JSON keys ReviewId and ReportType.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.ExpertReview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpertReviewReportRequest {
    public ExpertReviewReportRequest(Integer reviewId, Integer reportType) {
        this.reviewId = reviewId;
        this.reportType = reportType;
    }

    /**
     * The SerializedName value, not the Java field name, is the JSON key, so renaming a field
     * leaves the wire format unchanged.
     */
    @SerializedName("ReviewId")
    @Expose
    private Integer reviewId;
    @SerializedName("ReportType")
    @Expose
    private Integer reportType;

    public Integer getReportType() {
        return reportType;
    }

    public Integer getReviewId() {
        return reviewId;
    }

    public void setReportType(Integer reportType) {
        this.reportType = reportType;
    }

    public void setReviewId(Integer reviewId) {
        this.reviewId = reviewId;
    }
}
