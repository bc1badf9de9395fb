/*
 * Carries an order's id, status, gateway, price, attribution tags, subscription details and timing
 * values, which Gson writes as JSON under the @SerializedName keys. An instance is built in one
 * step through the 24-argument constructor, and the setters then change single fields. No field
 * carries @Expose, so a Gson built to require that annotation would write none of them. Numeric
 * fields are primitives, so they are always written, as 0 when never set.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

public class UpdateTransactionOrderIdRequest {
    /**
     * id is stored as int but getId returns long, widening it on read; setId and the constructor
     * still take int, so values outside the int range cannot be held.
     */
    @SerializedName("Id")
    private int id;
    public String getAppversion() {
        return appversion;
    }

    public int getCancelreason() {
        return cancelreason;
    }

    public long getCanceltime() {
        return canceltime;
    }

    public String getCcode() {
        return ccode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getEmail() {
        return email;
    }

    public long getEndtime() {
        return endtime;
    }

    public int getGatewayType() {
        return gatewayType;
    }

    public double getGrossPrice() {
        return grossPrice;
    }

    public long getId() {
        return id;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public String getMainProductPlanCode() {
        return mainProductPlanCode;
    }

    public int getOfferid() {
        return offerid;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPixel() {
        return pixel;
    }

    public String getPurchasetoken() {
        return purchasetoken;
    }

    public String getRenewalorderid() {
        return renewalorderid;
    }

    public String getScreenName() {
        return screenName;
    }

    public long getStarttime() {
        return starttime;
    }

    public String getStatus() {
        return status;
    }

    public String getUniquesKey() {
        return uniquesKey;
    }

    public String getUtmCam() {
        return utmCam;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public String getUtmSource() {
        return utmSource;
    }

    /**
     * Each setter overwrites one field after construction with no validation.
     */
    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setCancelreason(int cancelreason) {
        this.cancelreason = cancelreason;
    }

    public void setCanceltime(long canceltime) {
        this.canceltime = canceltime;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setGatewayType(int gatewayType) {
        this.gatewayType = gatewayType;
    }

    public void setGrossPrice(double grossPrice) {
        this.grossPrice = grossPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public void setMainProductPlanCode(String mainProductPlanCode) {
        this.mainProductPlanCode = mainProductPlanCode;
    }

    public void setOfferid(int offerid) {
        this.offerid = offerid;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPixel(String pixel) {
        this.pixel = pixel;
    }

    public void setPurchasetoken(String purchasetoken) {
        this.purchasetoken = purchasetoken;
    }

    public void setRenewalorderid(String renewalorderid) {
        this.renewalorderid = renewalorderid;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUniquesKey(String uniquesKey) {
        this.uniquesKey = uniquesKey;
    }

    public void setUtmCam(String utmCam) {
        this.utmCam = utmCam;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    @SerializedName("OrderId")
    private String orderId;
    @SerializedName("Status")
    private String status;
    @SerializedName("ccode")
    private String ccode;
    @SerializedName("GatewayType")
    private int gatewayType;
    @SerializedName("IPAddress")
    private String ipaddress;

    @SerializedName("Email")
    private String email;
    @SerializedName("UniqueKey")
    private String uniquesKey;

    @SerializedName("Pixel")
    private String pixel;

    @SerializedName("Utm_Cam")
    private String utmCam;

    @SerializedName("Utm_Source")
    private String utmSource;
    @SerializedName("Utm_Content")
    private String utmContent;

    @SerializedName("CurrencyCode")
    private String currencyCode;

    @SerializedName("MainProductPlanCode")
    private String mainProductPlanCode;

    @SerializedName("ScreenName")
    private String screenName;

    /**
     * grossPrice is a double, so a price such as 9.99 is written as a JSON number and is 0.0 if
     * never given.
     */
    @SerializedName("GrossPrice")
    private double grossPrice;

    @SerializedName("OfferId")
    private int offerid;

    @SerializedName("RenewalOrderId")
    private String renewalorderid;

    @SerializedName("PurchaseToken")
    private String purchasetoken;

    /**
     * CancelReason, OfferId and GatewayType are ints with no null state, so "not set" and 0
     * produce the same JSON.
     */
    @SerializedName("CancelReason")
    private int cancelreason;

    /**
     * StartTime, EndTime and CancelTime are longs and are written as whole JSON numbers, 0 when
     * not supplied.
     */
    @SerializedName("StartTime")
    private long starttime;

    @SerializedName("EndTime")
    private long endtime;

    @SerializedName("CancelTime")
    private long canceltime;

    @SerializedName("AppVersion")
    private String appversion;

    /**
     * Parameter order differs from field order: appversion is second, currencyCode fifth and ccode
     * fourteenth, and many neighbouring parameters are Strings, so swapped arguments still compile
     * and land under the wrong JSON key. Each argument is copied unchanged into the field of the
     * same name.
     */
    public UpdateTransactionOrderIdRequest(int id, String appversion,String orderId, String status, String currencyCode,
                                           int gatewayType, String ipaddress, String email, String uniquesKey, String pixel,
                                           String utmCam, String utmSource, String utmContent, String ccode,
                                           String mainProductPlanCode, String screenName,
                                           double grossPrice, int offerid, String renewalorderid, String purchasetoken,
                                           int cancelreason, long starttime, long endtime, long canceltime) {
        this.id = id;
        this.orderId = orderId;
        this.status = status;
        this.ccode = ccode;
        this.gatewayType = gatewayType;
        this.ipaddress = ipaddress;
        this.email = email;
        this.uniquesKey = uniquesKey;
        this.pixel = pixel;
        this.utmCam = utmCam;
        this.utmSource = utmSource;
        this.utmContent = utmContent;
        this.currencyCode = currencyCode;
        this.mainProductPlanCode = mainProductPlanCode;
        this.screenName = screenName;
        this.grossPrice = grossPrice;
        this.offerid = offerid;
        this.renewalorderid = renewalorderid;
        this.purchasetoken = purchasetoken;
        this.cancelreason = cancelreason;
        this.starttime = starttime;
        this.endtime = endtime;
        this.canceltime = canceltime;
        this.appversion = appversion;
    }
}
