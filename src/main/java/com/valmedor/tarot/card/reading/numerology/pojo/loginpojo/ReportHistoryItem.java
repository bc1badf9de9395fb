/*
 * Holds one report history entry read from JSON by Gson, which fills each annotated field from the
 * key named in its annotation. No serialVersionUID is declared, so Java serialization derives one
 * from the class shape, and any field change breaks reading of copies stored earlier.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.loginpojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ReportHistoryItem implements Serializable {

    @SerializedName("Name")
    private String name;
    @SerializedName("OrderDate")
    private String orderDate;
    @SerializedName("ReportSentOn")
    private Object reportSentOn;
    @SerializedName("ReportType")
    private int reportType;
    @SerializedName("ReportUrl")
    private Object reportUrl;
    @SerializedName("IsReportSent")
    private boolean isReportSent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public Object getReportSentOn() {
        return reportSentOn;
    }

    public void setReportSentOn(Object reportSentOn) {
        this.reportSentOn = reportSentOn;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public Object getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(Object reportUrl) {
        this.reportUrl = reportUrl;
    }

    public boolean isIsReportSent() {
        return isReportSent;
    }

    public void setIsReportSent(boolean isReportSent) {
        this.isReportSent = isReportSent;
    }
}
