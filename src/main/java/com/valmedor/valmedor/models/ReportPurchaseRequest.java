/*
 * Builds a purchase-report body for Gson through setters instead of a constructor, so callers
 * create it empty and fill in only what they need. Fields without a setter, such as discount,
 * discountedAmount, expertId, tax and userPlatform, keep their Java defaults of 0, and Gson still
 * writes primitive fields.
 */
package com.valmedor.valmedor.models;

import com.google.gson.annotations.SerializedName;

public class ReportPurchaseRequest {
    @SerializedName("CountryCode")
    private String countryCode;
    @SerializedName("DirectPurchase")
    private boolean directPurchase;
    @SerializedName("Discount")
    private int discount;
    @SerializedName("DiscountedAmount")
    private double discountedAmount;
    @SerializedName("ExpertId")
    private int expertId;
    @SerializedName("IPAddress")
    private String ipAddress;
    @SerializedName("PaidFor")
    private int paidFor;
    @SerializedName("RecordId")
    private int recordId;
    @SerializedName("ReportAmount")
    private double reportAmount;
    @SerializedName("ReportCurrency")
    private int reportCurrency;
    @SerializedName("Tax")
    private double tax;
    @SerializedName("UserId")
    private int userId;
    @SerializedName("UserPlatform")
    private int userPlatform;
    /**
     * Unlike the other keys, this one is in snake_case, so the JSON key is exactly offer_params.
     */
    @SerializedName("offer_params")
    private String offerParams;

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Takes no argument and only sets the flag to true; no method here clears it again.
     */
    public final void setDirectPurchase() {
        this.directPurchase = true;
    }

    public final void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public final void setOfferParams(String offerParams) {
        this.offerParams = offerParams;
    }

    // Always marks the purchase with paid-for type 17.
    public final void setPaidFor() {
        this.paidFor = 17;
    }

    public final void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public final void setReportAmount(double reportAmount) {
        this.reportAmount = reportAmount;
    }

    /**
     * The currency is sent as an int code, not as a currency string.
     */
    public final void setReportCurrency(int reportCurrency) {
        this.reportCurrency = reportCurrency;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }
}
