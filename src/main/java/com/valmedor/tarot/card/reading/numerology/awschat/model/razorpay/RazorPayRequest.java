package com.valmedor.tarot.card.reading.numerology.awschat.model.razorpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body built field by field through setters. Every field is boxed or Object, so anything
 * left unset stays null, and Gson by default leaves null fields out of the JSON instead of sending
 * them.
 */
public class RazorPayRequest {

    /**
     * Key casing differs across fields ("ActionType", "opactiontype", "IPAddress"). Each string is
     * sent verbatim as the key, so keep it exactly as written.
     */
    @SerializedName("ActionType")
    @Expose
    private Integer actionType;
    /**
     * Object-typed, so Gson serializes the value by its runtime class. A String, a number or a map
     * can each be set here and will be written in its own JSON form.
     */
    @SerializedName("allparams")
    @Expose
    private Object allparams;
    @SerializedName("browsername")
    @Expose
    private String browsername;
    /**
     * The capital letter in the Java field name has no effect on the wire. The JSON key is always
     * the SerializedName string, so renaming the field changes nothing, but editing the annotation
     * changes the key.
     */
    @SerializedName("Campaign")
    @Expose
    private String Campaign;
    @SerializedName("cashbackDiscount")
    @Expose
    private Integer cashbackDiscount;
    @SerializedName("ChatContactId")
    @Expose
    private String ChatContactId;
    @SerializedName("CountryCode")
    @Expose
    private String countryCode;
    @SerializedName("couponCode")
    @Expose
    private Object couponCode;
    @SerializedName("couponId")
    @Expose
    private Integer couponId;
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("ExpertId")
    @Expose
    private Integer expertId;
    /**
     * Double, unlike the Integer discount fields, so a fractional amount can be carried here.
     */
    @SerializedName("flatCashbackAmount")
    @Expose
    private Double flatCashbackAmount;
    @SerializedName("gatewaycallbackurl")
    @Expose
    private Object gatewaycallbackurl;
    /**
     * Both getIPAddress/getiPAddress and setIPAddress/setiPAddress reach this one field. Whichever
     * setter runs last decides the value sent.
     */
    @SerializedName("IPAddress")
    @Expose
    private String iPAddress;
    /**
     * The leading underscore is part of the JSON key. Two accessor pairs share this one field:
     * getIsLiveMode/setIsLiveMode and getLiveMode/setLiveMode.
     */
    @SerializedName("_IsLiveMode")
    @Expose
    private Boolean isLiveMode;
    /**
     * Also shared by two accessor pairs, getIsTestUser/setIsTestUser and getTestUser/setTestUser.
     * Whichever setter runs last decides the value sent.
     */
    @SerializedName("_IsTestUser")
    @Expose
    private Boolean isTestUser;
    @SerializedName("IsUpSellOffer")
    @Expose
    private Boolean isUpSellOffer;
    @SerializedName("ismobileview")
    @Expose
    private Boolean ismobileview;
    @SerializedName("locale_code")
    @Expose
    private Object localeCode;
    @SerializedName("locale_modified")
    @Expose
    private Boolean localeModified;
    @SerializedName("OfferId")
    @Expose
    private Integer offerId;
    @SerializedName("opactiontype")
    @Expose
    private Integer opactiontype;
    @SerializedName("others")
    @Expose
    private Object others;
    @SerializedName("planid")
    @Expose
    private Integer planid;
    @SerializedName("platform")
    @Expose
    private Integer platform;
    @SerializedName("Pxl")
    @Expose
    private String Pxl;
    @SerializedName("redirecturl")
    @Expose
    private Object redirecturl;
    @SerializedName("Source")
    @Expose
    private String Source;
    @SerializedName("trxid")
    @Expose
    private Object trxid;
    @SerializedName("userid")
    @Expose
    private Integer userid;

    /**
     * No args constructor for use in serialization
     */
    public RazorPayRequest() {
    }

    /**
     * @return The actionType
     */
    public Integer getActionType() {
        return actionType;
    }

    /**
     * @return The allparams
     */
    public Object getAllparams() {
        return allparams;
    }

    /**
     * @return The browsername
     */
    public String getBrowsername() {
        return browsername;
    }

    /**
     * @return The Campaign
     */
    public String getCampaign() {
        return Campaign;
    }

    /**
     * @return The cashbackDiscount
     */
    public Integer getCashbackDiscount() {
        return cashbackDiscount;
    }

    /**
     * @return The ChatContactId
     */
    public String getChatContactId() {
        return ChatContactId;
    }

    /**
     * @return The countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * @return The couponCode
     */
    public Object getCouponCode() {
        return couponCode;
    }

    /**
     * @return The couponId
     */
    public Integer getCouponId() {
        return couponId;
    }

    /**
     * @return The discount
     */
    public Integer getDiscount() {
        return discount;
    }

    /**
     * @return The expertId
     */
    public Integer getExpertId() {
        return expertId;
    }

    /**
     * @return The flatCashbackAmount
     */
    public Double getFlatCashbackAmount() {
        return flatCashbackAmount;
    }

    /**
     * @return The gatewaycallbackurl
     */
    public Object getGatewaycallbackurl() {
        return gatewaycallbackurl;
    }

    /**
     * @return The iPAddress
     */
    public String getIPAddress() {
        return iPAddress;
    }

    /**
     * @return The isLiveMode
     */
    public Boolean getIsLiveMode() {
        // Boolean getters return null when the field is unset. Unboxing the result in a condition
        // then throws NullPointerException.
        return isLiveMode;
    }

    /**
     * @return The isTestUser
     */
    public Boolean getIsTestUser() {
        return isTestUser;
    }

    /**
     * @return The ismobileview
     */
    public Boolean getIsmobileview() {
        return ismobileview;
    }

    /**
     * @return The isLiveMode
     */
    public Boolean getLiveMode() {
        // Reads the same field as getIsLiveMode, so both always return the same value.
        return isLiveMode;
    }

    /**
     * @return The localeCode
     */
    public Object getLocaleCode() {
        return localeCode;
    }

    /**
     * @return The localeModified
     */
    public Boolean getLocaleModified() {
        return localeModified;
    }

    /**
     * @return The offerId
     */
    public Integer getOfferId() {
        return offerId;
    }

    /**
     * @return The opactiontype
     */
    public Integer getOpactiontype() {
        return opactiontype;
    }

    /**
     * @return The others
     */
    public Object getOthers() {
        return others;
    }

    /**
     * @return The planid
     */
    public Integer getPlanid() {
        return planid;
    }

    /**
     * @return The platform
     */
    public Integer getPlatform() {
        return platform;
    }

    /**
     * @return The Pxl
     */
    public String getPxl() {
        return Pxl;
    }

    /**
     * @return The redirecturl
     */
    public Object getRedirecturl() {
        return redirecturl;
    }

    /**
     * @return The Source
     */
    public String getSource() {
        return Source;
    }

    /**
     * @return The isTestUser
     */
    public Boolean getTestUser() {
        // Reads the same field as getIsTestUser.
        return isTestUser;
    }

    /**
     * @return The trxid
     */
    public Object getTrxid() {
        return trxid;
    }

    /**
     * @return The isUpSellOffer
     */
    public Boolean getUpSellOffer() {
        // The only accessor for isUpSellOffer. Its name drops the "Is" that the JSON key
        // "IsUpSellOffer" carries.
        return isUpSellOffer;
    }

    /**
     * @return The userid
     */
    public Integer getUserid() {
        return userid;
    }

    /**
     * @return The iPAddress
     */
    public String getiPAddress() {
        // Reads the same field as getIPAddress.
        return iPAddress;
    }

    /**
     * @param actionType The actionType
     */
    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    /**
     * @param allparams The allparams
     */
    public void setAllparams(Object allparams) {
        this.allparams = allparams;
    }

    /**
     * @param browsername The browsername
     */
    public void setBrowsername(String browsername) {
        this.browsername = browsername;
    }

    /**
     * @param campaign The Campaign
     */
    public void setCampaign(String campaign) {
        this.Campaign = campaign;
    }

    /**
     * @param cashbackDiscount The cashbackDiscount
     */
    public void setCashbackDiscount(Integer cashbackDiscount) {
        this.cashbackDiscount = cashbackDiscount;
    }

    /**
     * @param chatContactId The ChatContactId
     */
    public void setChatContactId(String chatContactId) {
        this.ChatContactId = chatContactId;
    }

    /**
     * @param countryCode The countryCode
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * @param couponCode The couponCode
     */
    public void setCouponCode(Object couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * @param couponId The couponId
     */
    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    /**
     * @param discount The discount
     */
    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    /**
     * @param expertId The expertId
     */
    public void setExpertId(Integer expertId) {
        this.expertId = expertId;
    }

    /**
     * @param flatCashbackAmount The flatCashbackAmount
     */
    public void setFlatCashbackAmount(Double flatCashbackAmount) {
        this.flatCashbackAmount = flatCashbackAmount;
    }

    /**
     * @param gatewaycallbackurl The gatewaycallbackurl
     */
    public void setGatewaycallbackurl(Object gatewaycallbackurl) {
        this.gatewaycallbackurl = gatewaycallbackurl;
    }

    /**
     * @param iPAddress The IPAddress
     */
    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    /**
     * @param isLiveMode The _IsLiveMode
     */
    public void setIsLiveMode(Boolean isLiveMode) {
        this.isLiveMode = isLiveMode;
    }

    /**
     * @param isTestUser The _IsTestUser
     */
    public void setIsTestUser(Boolean isTestUser) {
        this.isTestUser = isTestUser;
    }

    /**
     * @param ismobileview The ismobileview
     */
    public void setIsmobileview(Boolean ismobileview) {
        this.ismobileview = ismobileview;
    }

    /**
     * @param isLiveMode The isLiveMode
     */
    public void setLiveMode(Boolean isLiveMode) {
        // Writes the same field as setIsLiveMode, so a later call to either one overrides the
        // other.
        this.isLiveMode = isLiveMode;
    }

    /**
     * @param localeCode The localeCode
     */
    public void setLocaleCode(Object localeCode) {
        this.localeCode = localeCode;
    }

    /**
     * @param localeModified The localeModified
     */
    public void setLocaleModified(Boolean localeModified) {
        this.localeModified = localeModified;
    }

    /**
     * @param offerId The offerId
     */
    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    /**
     * @param opactiontype The opactiontype
     */
    public void setOpactiontype(Integer opactiontype) {
        this.opactiontype = opactiontype;
    }

    /**
     * @param others The others
     */
    public void setOthers(Object others) {
        this.others = others;
    }

    /**
     * @param planid The planid
     */
    public void setPlanid(Integer planid) {
        this.planid = planid;
    }

    /**
     * @param platform The platform
     */
    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    /**
     * @param pxl The Pxl
     */
    public void setPxl(String pxl) {
        this.Pxl = pxl;
    }

    /**
     * @param redirecturl The redirecturl
     */
    public void setRedirecturl(Object redirecturl) {
        this.redirecturl = redirecturl;
    }

    /**
     * @param source The Source
     */
    public void setSource(String source) {
        this.Source = source;
    }

    /**
     * @param isTestUser The isTestUser
     */
    public void setTestUser(Boolean isTestUser) {
        // Writes the same field as setIsTestUser.
        this.isTestUser = isTestUser;
    }

    /**
     * @param trxid The trxid
     */
    public void setTrxid(Object trxid) {
        this.trxid = trxid;
    }

    /**
     * @param isUpSellOffer The isUpSellOffer
     */
    public void setUpSellOffer(Boolean isUpSellOffer) {
        this.isUpSellOffer = isUpSellOffer;
    }

    /**
     * @param userid The userid
     */
    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    /**
     * @param iPAddress The iPAddress
     */
    public void setiPAddress(String iPAddress) {
        // Writes the same field as setIPAddress.
        this.iPAddress = iPAddress;
    }
}
