/*
 * Builds the JSON body that reports a completed in-app payment. It carries the buyer, the plan,
 * the price, the order and purchase token, the platform, and UTM and pixel tracking values. Gson
 * maps each field to the key in its SerializedName. The only constructor takes all 23 values in
 * one fixed order, and setters can change them later. With Gson's default settings, a null boxed
 * field is left out of the JSON, while the primitive psychicProfileId is always written.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.updatepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateAndroidIosPayRequest {

    @SerializedName("UniqueKey")
    @Expose
    private String uniqueKey;
    /**
     * Kept as a String, so it goes out as a JSON string, while grossPrice is a Double and goes out
     * as a JSON number.
     */
    @SerializedName("BasePrice")
    @Expose
    private String basePrice;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("AppVersion")
    @Expose
    private String appVersion;
    @SerializedName("Pixel")
    @Expose
    private String pixel;
    @SerializedName("Utm_Source")
    @Expose
    private String utmSource;
    @SerializedName("PlanId")
    @Expose
    private Integer planId;
    @SerializedName("GatewayType")
    @Expose
    private Integer gatewayType;
    @SerializedName("Platform")
    @Expose
    private Integer platform;
    @SerializedName("Utm_Cam")
    @Expose
    private String utmCam;
    @SerializedName("CurrencyCode")
    @Expose
    private String currencyCode;
    /**
     * Two getter/setter pairs reach this one field: getIPAddress/setIPAddress and
     * getiPAddress/setiPAddress. Either pair reads or changes the same value.
     */
    @SerializedName("IPAddress")
    @Expose
    private String iPAddress;
    @SerializedName("ccode")
    @Expose
    private String ccode;
    @SerializedName("OrderId")
    @Expose
    private String orderId;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("MainProductPlanCode")
    @Expose
    private String mainProductPlanCode;
    @SerializedName("ScreenName")
    @Expose
    private String screenName;
    @SerializedName("GrossPrice")
    @Expose
    private Double grossPrice;
    @SerializedName("Utm_Content")
    @Expose
    private String utmContent;
    /**
     * A primitive int, so it can't be null and is written as 0 when no profile is given.
     */
    @SerializedName("PsychicProfileId")
    @Expose
    private int psychicProfileId;
    @SerializedName("ChatContactId")
    @Expose
    private String chatContactId;
    /**
     * These last two fields are declared as offerParams then purchasetoken, but the constructor
     * takes purchasetoken as its 22nd argument and offerParams as its 23rd. Both are Strings, so
     * swapping them still compiles.
     */
    @SerializedName("OfferParams")
    @Expose
    private String offerParams;
    @SerializedName("PurchaseToken")
    @Expose
    private String purchasetoken;

    /**
     * Takes the arguments in the order of this parameter list, not the field order. Every value is
     * stored as passed, with no checks, so null boxed values are accepted.
     */
    public UpdateAndroidIosPayRequest(String uniqueKey, String basePrice, String email, String appVersion, String pixel, String utmSource, Integer planId, Integer gatewayType, Integer platform, String utmCam, String currencyCode, String iPAddress, String ccode, String orderId, String status, String mainProductPlanCode, String screenName, Double grossPrice, String utmContent, int psychicProfileId, String chatContactId, String purchasetoken, String offerParams) {
        this.uniqueKey = uniqueKey;
        this.basePrice = basePrice;
        this.email = email;
        this.appVersion = appVersion;
        this.pixel = pixel;
        this.utmSource = utmSource;
        this.planId = planId;
        this.gatewayType = gatewayType;
        this.platform = platform;
        this.utmCam = utmCam;
        this.currencyCode = currencyCode;
        this.iPAddress = iPAddress;
        this.ccode = ccode;
        this.orderId = orderId;
        this.status = status;
        this.mainProductPlanCode = mainProductPlanCode;
        this.screenName = screenName;
        this.grossPrice = grossPrice;
        this.utmContent = utmContent;
        this.psychicProfileId = psychicProfileId;
        this.chatContactId = chatContactId;
        this.purchasetoken = purchasetoken;
        this.offerParams = offerParams;
    }


    public String getAppVersion() {
        return appVersion;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getCcode() {
        return ccode;
    }

    public String getChatContactId() {
        return chatContactId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getEmail() {
        return email;
    }

    public Integer getGatewayType() {
        return gatewayType;
    }

    public Double getGrossPrice() {
        return grossPrice;
    }

    /**
     * Returns the same field as getiPAddress.
     */
    public String getIPAddress() {
        return iPAddress;
    }

    public String getMainProductPlanCode() {
        return mainProductPlanCode;
    }

    public String getOfferParams() {
        return offerParams;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPixel() {
        return pixel;
    }

    public Integer getPlanId() {
        return planId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public int getPsychicProfileId() {
        return psychicProfileId;
    }

    public String getPurchasetoken() {
        return purchasetoken;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getStatus() {
        return status;
    }

    public String getUniqueKey() {
        return uniqueKey;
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
     * Returns the same field as getIPAddress.
     */
    public String getiPAddress() {
        return iPAddress;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public void setChatContactId(String chatContactId) {
        this.chatContactId = chatContactId;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGatewayType(Integer gatewayType) {
        this.gatewayType = gatewayType;
    }

    public void setGrossPrice(Double grossPrice) {
        this.grossPrice = grossPrice;
    }

    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public void setMainProductPlanCode(String mainProductPlanCode) {
        this.mainProductPlanCode = mainProductPlanCode;
    }

    public void setOfferParams(String offerParams) {
        this.offerParams = offerParams;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPixel(String pixel) {
        this.pixel = pixel;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setPsychicProfileId(int psychicProfileId) {
        this.psychicProfileId = psychicProfileId;
    }

    public void setPurchasetoken(String purchasetoken) {
        this.purchasetoken = purchasetoken;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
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

    /**
     * Writes the same field as setIPAddress, so a later call to either one replaces the value.
     */
    public void setiPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }
}
