/*
 * Request body describing a purchase or subscription event for a card reading: user and order ids,
 * payment status, price and currency, store purchase token, campaign tags, start, end and cancel
 * times, and a list of card details. Gson maps each field to the key in its @SerializedName, so
 * renaming a Java field leaves the JSON unchanged but changing a key does not. The 24-argument
 * constructor fills most fields, and the setters adjust single values before the object is
 * serialized.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BirthdayTarotRequest {
    /**
     * Ints, longs and the double are primitives, so Gson always writes them, as 0 when never set.
     * String and list fields that are null are left out by a default Gson.
     */
    @SerializedName("Id")
    private int id;
    @SerializedName("UserId")
    private int userid;
    @SerializedName("OrderId")
    private String orderid;
    @SerializedName("PaymentStatus")
    private String paymentstatus;
    @SerializedName("Email")
    private String email;
    @SerializedName("ResolutionType")
    private int resolutiontype;
    @SerializedName("AppVersion")
    private String appversion;
    /**
     * Each CardDetail is serialized through its own fields into a JSON array under CardDetails; a
     * null list is left out, and an empty one goes out as [].
     */
    @SerializedName("CardDetails")
    private List<CardDetail> cardDetails;
    /**
     * ccode is the only lowercase key, and the Utm keys use underscores; both must match the
     * server exactly.
     */
    @SerializedName("ccode")
    private String ccode;
    @SerializedName("GatewayType")
    private int gatewayType;
    @SerializedName("IPAddress")
    private String ipaddress;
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
     * GrossPrice is a double, so a price such as 4.99 is held as a binary floating value and
     * written by Gson as 4.99; no currency rounding happens here.
     */
    @SerializedName("GrossPrice")
    private double grossPrice;
    @SerializedName("RenewalOrderId")
    private String renewalorderid;
    @SerializedName("PurchaseToken")
    private String purchasetoken;
    @SerializedName("CancelReason")
    private int cancelreason;
    /**
     * Times are longs; this class fixes no unit or time zone, so caller and server must agree on
     * both.
     */
    @SerializedName("StartTime")
    private long starttime;
    @SerializedName("EndTime")
    private long endtime;
    @SerializedName("CancelTime")
    private long canceltime;

    /**
     * Parameter order differs from the field order: id, userid, resolutiontype, appversion, email,
     * orderid, mainProductPlanCode, grossPrice, pixel, utmCam, utmContent, screenName,
     * currencyCode, purchasetoken, renewalorderid, starttime, endTime, cancelTime, cancelreason,
     * uniquesKey, ccode, gatewayType, paymentstatus, cardDetails. Many neighbours share a type,
     * such as the Strings pixel, utmCam and utmContent, so swapped arguments compile silently.
     */
    public BirthdayTarotRequest(int id, int userid, int resolutiontype, String appversion, String email, String orderid, String mainProductPlanCode,
                                double grossPrice, String pixel, String utmCam, String utmContent, String screenName, String currencyCode, String purchasetoken, String renewalorderid, long starttime, int endTime, int cancelTime, int cancelreason, String uniquesKey, String ccode, int gatewayType, String paymentstatus, List<CardDetail> cardDetails) {
        this.id = id;
        this.userid = userid;
        this.orderid = orderid;
        this.paymentstatus = paymentstatus;
        this.email = email;
        this.resolutiontype = resolutiontype;
        this.appversion = appversion;
        this.cardDetails = cardDetails;
        this.ccode = ccode;
        this.gatewayType = gatewayType;
        this.ipaddress = ipaddress;
        this.uniquesKey = uniquesKey;
        this.pixel = pixel;
        this.utmCam = utmCam;
        this.utmSource = utmCam;
        this.utmContent = utmContent;
        this.currencyCode = currencyCode;
        this.mainProductPlanCode = mainProductPlanCode;
        this.screenName = screenName;
        this.grossPrice = grossPrice;
        this.renewalorderid = renewalorderid;
        this.purchasetoken = purchasetoken;
        this.cancelreason = cancelreason;
        this.starttime = starttime;
        this.endtime = endTime;
        this.canceltime = cancelTime;

    }

    public int getCancelreason() {
        return cancelreason;
    }

    public void setCancelreason(int cancelreason) {
        this.cancelreason = cancelreason;
    }

    public String getCcode() {
        return ccode;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public double getGrossPrice() {
        return grossPrice;
    }

    /**
     * No check is made here; a NaN or infinite price makes a default Gson throw when serializing,
     * since it rejects special floating values unless configured otherwise.
     */
    public void setGrossPrice(double grossPrice) {
        this.grossPrice = grossPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public int getGatewayType() {
        return gatewayType;
    }

    public void setGatewayType(int gatewayType) {
        this.gatewayType = gatewayType;
    }

    public String getUtmCam() {
        return utmCam;
    }

    public void setUtmCam(String utmCam) {
        this.utmCam = utmCam;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getCanceltime() {
        return canceltime;
    }

    public void setCanceltime(long canceltime) {
        this.canceltime = canceltime;
    }

    public List<CardDetail> getCardDetails() {
        return cardDetails;
    }

    /**
     * Keeps the caller's list reference, so items added to that list later also end up in the
     * serialized request.
     */
    public void setCardDetails(List<CardDetail> cardDetails) {
        this.cardDetails = cardDetails;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public String getMainProductPlanCode() {
        return mainProductPlanCode;
    }

    public void setMainProductPlanCode(String mainProductPlanCode) {
        this.mainProductPlanCode = mainProductPlanCode;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPaymentstatus() {
        return paymentstatus;
    }

    public void setPaymentstatus(String paymentstatus) {
        this.paymentstatus = paymentstatus;
    }

    public String getPixel() {
        return pixel;
    }

    public void setPixel(String pixel) {
        this.pixel = pixel;
    }

    public String getPurchasetoken() {
        return purchasetoken;
    }

    public void setPurchasetoken(String purchasetoken) {
        this.purchasetoken = purchasetoken;
    }

    public String getRenewalorderid() {
        return renewalorderid;
    }

    public void setRenewalorderid(String renewalorderid) {
        this.renewalorderid = renewalorderid;
    }

    public int getResolutiontype() {
        return resolutiontype;
    }

    public void setResolutiontype(int resolutiontype) {
        this.resolutiontype = resolutiontype;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    /**
     * UniqueKey is sent as given; nothing in this class generates or validates it.
     */
    public String getUniquesKey() {
        return uniquesKey;
    }

    public void setUniquesKey(String uniquesKey) {
        this.uniquesKey = uniquesKey;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
