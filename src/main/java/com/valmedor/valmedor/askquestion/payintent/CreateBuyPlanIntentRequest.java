/*
 * Request body, serialized by Gson, for creating a payment intent to buy a plan. Each field is
 * written under the exact JSON key in its SerializedName, and all values are set once by the
 * single constructor, with no getters or setters. Boxed fields left null are dropped by Gson's
 * default settings. Primitive fields, such as psychicProfileId and the card and upsell flags, are
 * always written.
 */
package com.valmedor.valmedor.askquestion.payintent;

import com.google.gson.annotations.SerializedName;

public class CreateBuyPlanIntentRequest {

    /**
     * The JSON keys mix casings ("userid", "IPAddress", "plan_code", "_IsTestUser"). Renaming a
     * Java field leaves the JSON unchanged, but editing a SerializedName string changes the key
     * that is sent.
     */
    @SerializedName("userid")
    private Integer userid;
    @SerializedName("IPAddress")
    private String ipAddress;
    @SerializedName("APIVersion")
    private String apiVersion;
    @SerializedName("Source")
    private String Source;
    @SerializedName("Campaign")
    private String Campaign;
    @SerializedName("Medium")
    private String medium;
    @SerializedName("Pxl")
    private String pixel;

    @SerializedName("plan_code")
    private String planCode;
    @SerializedName("plan_price")
    private Double planPrice;
    @SerializedName("plan_Currency")
    private String planCurrency;
    @SerializedName("plan_id")
    private Integer planId;
    @SerializedName("CouponId")
    private Integer couponId;
    @SerializedName("CouponCode")
    private String couponCode;
    @SerializedName("unique_key")
    private String uniqueKey;

    @SerializedName("CountryCode")
    private String countryCode;
    /**
     * Boxed Booleans: passing null omits "_IsTestUser" or "_IsLiveMode" entirely instead of
     * sending false.
     */
    @SerializedName("_IsTestUser")
    private Boolean isTestUser;
    @SerializedName("_IsLiveMode")
    private Boolean isLiveMode;
    @SerializedName("TransactionType")
    private Integer transactionType;
    @SerializedName("NotifyTime")
    private Long notifyTime;
    @SerializedName("platform")
    private Integer platform;
    @SerializedName("ExpertName")
    private String expertName;
    @SerializedName("paymentGateWayType")
    private Integer paymentGateWayType;

    @SerializedName("ChatContactId")
    private String chatContactId;
    /**
     * A primitive int, so "PsychicProfileId" is always sent, as 0 when the caller has no profile.
     */
    @SerializedName("PsychicProfileId")
    private int psychicProfileId;

    @SerializedName("QueueId")
    private String queueId;
    @SerializedName("PsychicActivity")
    private Integer psychicActivity;

    @SerializedName("OfferId")
    private Integer offerId;

    @SerializedName("offer_params")
    private String offerParams;
    @SerializedName("StripeCardId")
    private String stripeCardId;  //card Id save or new Card
    @SerializedName("IsNewCard")
    private boolean isNewCard;   //true or false  for check card saved or New

    /**
     * Primitive, so "SaveCard" is always sent, as false unless the caller passes true.
     */
    @SerializedName("SaveCard")
    private boolean saveCard;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("Email")
    private String email;

    /**
     * Primitive like SaveCard, so "IsUpSellOffer" is always present in the body.
     */
    @SerializedName("IsUpSellOffer")
    private boolean isUpSellOffer;


    /**
     * The arguments are positional and in a different order from the field declarations. Two
     * String arguments passed in swapped order still compile and silently put values under the
     * wrong keys.
     */
    public CreateBuyPlanIntentRequest(Integer userid, String ipAddress, Double planPrice, String
            countryCode, String planCode, Integer planId, Integer transactionType, Integer platform, Integer couponId, String couponCode, Boolean isTestUser, String
                                              planCurrency,
                                      Long notifyTime, String uniqueKey, Boolean isLiveMode, Integer paymentGateWayType,String offerParams, String
                                              apiVersion, Integer psychicActivity, String queueId, String expertName,
                                             String chatContactId, int psychicProfileId,String Source, String
                                                 Campaign,String pixel,Integer offerId,String stripeCardId, boolean isNewCard, boolean saveCard, String userName , String email, boolean isUpSellOffer){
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
        this.psychicProfileId=psychicProfileId;
        this.Source = Source;
        this.Campaign = Campaign;
        this.pixel = pixel;
        this.medium = pixel;
        this.offerId = offerId;
        this.stripeCardId = stripeCardId;
        this.isNewCard = isNewCard;
        this.saveCard = saveCard;
        this.userName = userName;
        this.email = email;
        this.isUpSellOffer = isUpSellOffer;
    }

}
