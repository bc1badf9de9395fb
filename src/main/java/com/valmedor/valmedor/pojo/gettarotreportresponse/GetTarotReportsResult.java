/*
 * Describes one ordered report: buyer name, order date and id, report type and link, whether and
 * when it was sent, and a timeline value. Gson maps these fields from the matching JSON keys. The
 * class is Serializable, so an instance can be passed on with Java serialization.
 */
package com.valmedor.valmedor.pojo.gettarotreportresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetTarotReportsResult implements Serializable {
    /**
     * A missing key leaves this false, and isReportSent then reports it as unsent.
     */
    @SerializedName("IsReportSent")
    private boolean isReportSent;
    @SerializedName("Name")
    private String name;
    @SerializedName("OrderDate")
    private String orderDate;
    @SerializedName("OrderId")
    private String orderId;
    @SerializedName("ReportSentOn")
    private String reportSentOn;
    /**
     * The report type and timeline are ints that default to 0 when absent.
     */
    @SerializedName("ReportType")
    private int reportType;
    @SerializedName("ReportUrl")
    private String reportUrl;
    @SerializedName("Timeline")
    private int timeline;

    public final String getName() {
        return this.name;
    }

    public final String getOrderDate() {
        return this.orderDate;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final int getReportType() {
        return this.reportType;
    }

    /**
     * Returns the link as a plain String, exactly as received; it may be null if the key was
     * missing.
     */
    public final String getReportUrl() {
        return this.reportUrl;
    }

    public final boolean isReportSent() {
        return this.isReportSent;
    }
}
