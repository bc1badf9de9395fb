/*
 * Carries the parameters of a buy-plan intent call as a Gson-mapped object. Each field is bound to
 * a fixed JSON key by @SerializedName. The constructor fills every field, and getters and setters
 * read or replace single values before the object is serialized. The keys mix casing styles
 * (userid, IPAddress, plan_price, _IsTestUser, plan_Currency), so the key strings, not the Java
 * names, define the wire format and must match the receiving side exactly. Under Gson's default
 * settings, boxed fields left null are omitted from the output. The primitive fields
 * psychicProfileId, isNewCard, saveCard and isUpSellOffer are always written, as 0 or false unless
 * set.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.payintent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Instances are built only through the all-arguments constructor below; after that, setters can
 * overwrite single fields before serialization.
 */
public class CreateBuyPlanIntentRequest {
    /*region  Fields*/

    @SerializedName("userid")
    @Expose
    private Integer userid;
    /**
     * Key IPAddress differs in case from the Java name ipAddress; the annotation, not the field
     * name, decides the JSON key.
     */
    @SerializedName("IPAddress")
    @Expose
    private String ipAddress;
    /**
     * Boxed Double: under Gson's default settings a null price is left out of the JSON rather than
     * sent as 0.
     */
    @SerializedName("plan_price")
    @Expose
    private Double planPrice;
    @SerializedName("CountryCode")
    @Expose
    private String countryCode;
    @SerializedName("plan_code")
    @Expose
    private String planCode;
    @SerializedName("plan_id")
    @Expose
    private Integer planId;
    @SerializedName("TransactionType")
    @Expose
    private Integer transactionType;
    @SerializedName("platform")
    @Expose
    private Integer platform;
    @SerializedName("CouponId")
    @Expose
    private Integer couponId;
    @SerializedName("CouponCode")
    @Expose
    private String couponCode;
    /**
     * The _IsTestUser and _IsLiveMode keys carry a leading underscore that the Java names and
     * accessors (getIsTestUser, getIsLiveMode) do not.
     */
    @SerializedName("_IsTestUser")
    @Expose
    private Boolean isTestUser;
    /**
     * Key plan_Currency mixes an underscore with a capital, unlike plan_price and plan_code, and
     * must be kept as written.
     */
    @SerializedName("plan_Currency")
    @Expose
    private String planCurrency;
    @SerializedName("NotifyTime")
    @Expose
    private Long notifyTime;
    @SerializedName("unique_key")
    @Expose
    private String uniqueKey;
    @SerializedName("_IsLiveMode")
    @Expose
    private Boolean isLiveMode;
    @SerializedName("paymentGateWayType")
    @Expose
    private Integer paymentGateWayType;
    @SerializedName("offer_params")
    @Expose
    private String offerParams;
    @SerializedName("APIVersion")
    @Expose
    private String apiVersion;
    @SerializedName("PsychicActivity")
    @Expose
    private Integer psychicActivity  ;
    @SerializedName("QueueId")
    @Expose
    private String queueId  ;
    @SerializedName("ExpertName")
    @Expose
    private String expertName  ;
    @SerializedName("ChatContactId")
    @Expose
    private String chatContactId  ;
    /**
     * Primitive int, so it is always serialized, as 0 when the constructor got 0; it cannot be
     * omitted the way the boxed ids can.
     */
    @SerializedName("PsychicProfileId")
    @Expose
    private int psychicProfileId    ;

    /**
     * Source, Campaign and Pxl keep capitalized field names; their setters assign without "this."
     * because the parameters are lower-case and do not shadow the fields.
     */
    @SerializedName("Source")
    @Expose
    private String Source  ;
    @SerializedName("Campaign")
    @Expose
    private String Campaign  ;
    @SerializedName("Pxl")
    @Expose
    private String Pxl  ;

    @SerializedName("Medium")
    @Expose
    private String medium  ;
    @SerializedName("OfferId")
    @Expose
    private Integer offerId;


    @SerializedName("StripeCardId")
    @Expose
    private String stripeCardId    ;

    /**
     * isNewCard, saveCard and isUpSellOffer are primitive booleans, always written and false
     * unless set; their accessor pairs are isNewCard/setNewCard, isSaveCard/setSaveCard and
     * isUpSellOffer/setUpSellOffer.
     */
    @SerializedName("IsNewCard")
    @Expose
    private boolean isNewCard    ;
    @SerializedName("SaveCard")
    @Expose
    private boolean saveCard    ;

    @SerializedName("UserName")
    @Expose
    private String userName    ;
    @SerializedName("Email")
    @Expose
    private String email    ;

    @SerializedName("IsUpSellOffer")
    @Expose
    private boolean isUpSellOffer  ;

    /**
     * Takes all 33 values positionally, in the order of the parameter list, not the order of the
     * fields. Runs of same-typed parameters (queueId, expertName, chatContactId; stripeCardId,
     * userName, email) compile silently if swapped, so check argument order when adding or moving
     * a parameter.
     */
    public CreateBuyPlanIntentRequest(Integer userid, String ipAddress, Double planPrice, String countryCode, String planCode, Integer planId, Integer transactionType, Integer platform, Integer couponId, String couponCode, Boolean isTestUser, String planCurrency, Long notifyTime, String uniqueKey, Boolean isLiveMode, Integer paymentGateWayType, String offerParams, String apiVersion,
                                      Integer psychicActivity, String queueId, String expertName, String chatContactId, int profileId, String source, String campaign, String pxl, Integer offerId, String stripeCardId, boolean isNewCard, boolean saveCard, String userName, String email, boolean isUpSellOffer ) {
        this.userid = userid;
        this.ipAddress = ipAddress;
        this.planPrice = planPrice;
        this.countryCode = countryCode;
        this.planCode = planCode;
        this.planId = planId;
        this.transactionType = transactionType;
        this.platform = platform;
        this.couponId = couponId;
        this.couponCode = couponCode;
        this.isTestUser = isTestUser;
        this.planCurrency = planCurrency;
        this.notifyTime = notifyTime;
        this.uniqueKey = uniqueKey;
        this.isLiveMode = isLiveMode;
        this.paymentGateWayType = paymentGateWayType;
        this.offerParams = offerParams;
        this.apiVersion = apiVersion;
        this.psychicActivity = psychicActivity;
        this.queueId = queueId;
        this.expertName = expertName;
        this.chatContactId = chatContactId;
        // The parameter is named profileId but is stored in psychicProfileId, which is serialized
        // under PsychicProfileId.
        this.psychicProfileId = profileId;
        this.Source = source;
        this.Campaign = campaign;
        this.Pxl = pxl;
        this.medium = pxl;
        this.offerId = offerId;
        this.stripeCardId = stripeCardId;
        this.isNewCard = isNewCard;
        this.saveCard = saveCard;
        this.userName = userName;
        this.email = email;
        this.isUpSellOffer = isUpSellOffer;
    }
    /*endregion*/

    /*region  Getter*/
    public String getApiVersion() {
        return apiVersion;
    }

    public String getCampaign() {
        return Campaign;
    }

    public String getChatContactId() {
        return chatContactId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * Returns the boxed value, which is null if the constructor or setter got null; assigning it
     * to a boolean then throws NullPointerException.
     */
    public Boolean getIsLiveMode() {
        return isLiveMode;
    }

    public Boolean getIsTestUser() {
        return isTestUser;
    }

    public Long getNotifyTime() {
        return notifyTime;
    }

    public String getOfferParams() {
        return offerParams;
    }

    public Integer getPaymentGateWayType() {
        return paymentGateWayType;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanCurrency() {
        return planCurrency;
    }

    public Integer getPlanId() {
        return planId;
    }

    public Double getPlanPrice() {
        return planPrice;
    }

    public Integer getPlatform() {
        return platform;
    }

    public Integer getPsychicActivity() {
        return psychicActivity;
    }

    public int getPsychicProfileId() {
        return psychicProfileId;
    }

    public String getPxl() {
        return Pxl;
    }

    public String getQueueId() {
        return queueId;
    }

    public String getSource() {
        return Source;
    }

    public String getStripeCardId() {
        return stripeCardId;
    }

    public Integer getTransactionType() {
        return transactionType;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getUserid() {
        return userid;
    }

    public boolean isNewCard() {
        return isNewCard;
    }

    public boolean isSaveCard() {
        return saveCard;
    }

    public boolean isUpSellOffer() {
        return isUpSellOffer;
    }
    /*endregion*/

    /*region  Setter*/
    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setCampaign(String campaign) {
        Campaign = campaign;
    }

    public void setChatContactId(String chatContactId) {
        this.chatContactId = chatContactId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIsLiveMode(Boolean isLiveMode) {
        this.isLiveMode = isLiveMode;
    }

    public void setIsTestUser(Boolean isTestUser) {
        this.isTestUser = isTestUser;
    }

    /**
     * Writes the isNewCard field; the setter drops the "is" prefix while the getter keeps it.
     */
    public void setNewCard(boolean newCard) {
        isNewCard = newCard;
    }

    public void setNotifyTime(Long notifyTime) {
        this.notifyTime = notifyTime;
    }

    public void setOfferParams(String offerParams) {
        this.offerParams = offerParams;
    }

    public void setPaymentGateWayType(Integer paymentGateWayType) {
        this.paymentGateWayType = paymentGateWayType;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanCurrency(String planCurrency) {
        this.planCurrency = planCurrency;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public void setPlanPrice(Double planPrice) {
        this.planPrice = planPrice;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setPsychicActivity(Integer psychicActivity) {
        this.psychicActivity = psychicActivity;
    }

    public void setPsychicProfileId(int psychicProfileId) {
        this.psychicProfileId = psychicProfileId;
    }

    public void setPxl(String pxl) {
        Pxl = pxl;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setStripeCardId(String stripeCardId) {
        this.stripeCardId = stripeCardId;
    }

    public void setTransactionType(Integer transactionType) {
        this.transactionType = transactionType;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public void setUpSellOffer(boolean upSellOffer) {
        isUpSellOffer = upSellOffer;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }
    /*endregion*/

}
