/*
 * Request body for creating a payment intent, which Gson serializes using the key in each
 * `@SerializedName` rather than the Java field name. The class has only write methods and no
 * getters, so the values are read only when the object is serialized. Callers fill the fields one
 * by one through setters. Fields that are never set stay null, and Gson's default settings leave
 * null fields out of the JSON. The clear and default methods exist so that certain keys can be
 * given fixed content instead.
 */
package com.valmedor.valmedor.models.AskQuestionIntentPay;

import com.google.gson.annotations.SerializedName;

public class CreatePayIntentForReport {
    @SerializedName("ActionType")
    private Integer actiontype;
    /**
     * Declared as `Object`, but the only setter takes a `String`. Through this class it therefore
     * holds a string or null, and Gson writes it using that runtime type.
     */
    @SerializedName("AllParams")
    private Object allparams;
    /**
     * No setter takes a value for this field. `setApiVersionToDefault` is the only way to fill it,
     * so APIVersion is sent only if that method is called.
     */
    @SerializedName("APIVersion")
    private String apiVersion;
    @SerializedName("BrowserName")
    private String browsername;
    @SerializedName("CountryCode")
    private String countryCode;
    @SerializedName("CurrencyId")
    private Integer currencyId;
    @SerializedName("Email")
    private String email;
    @SerializedName("IsLiveMode")
    private Boolean isLiveMode;
    @SerializedName("IsNewCard")
    private Boolean isNewCard;
    @SerializedName("IsTestUser")
    private Boolean isTestUser;
    @SerializedName("Name")
    private String name;
    @SerializedName("Others")
    private String others;
    @SerializedName("PlanId")
    private Integer planId;
    @SerializedName("PlanValue")
    private Double planValue;
    @SerializedName("Platform")
    private Integer platform;
    @SerializedName("SaveCard")
    private Boolean saveCard;
    @SerializedName("ScreenName")
    private String screenName;
    @SerializedName("StripeCardId")
    private String stripeCardId;
    @SerializedName("TransactionId")
    private Integer transactionId;
    @SerializedName("Transcode")
    private Integer transcode;
    @SerializedName("UserId")
    private Integer userid;
    /**
     * The JSON key comes from the annotation, not the field name. The capitalised `Campaign`,
     * `Source` and `Pxl` fields still map to "Campaign", "Source" and "Pxl", and renaming a field
     * does not change the payload.
     */
    @SerializedName("Campaign")
    private String Campaign;
    @SerializedName("Medium")
    private String medium;
    @SerializedName("Source")
    private String Source;
    @SerializedName("Pxl")
    private String Pxl;
    @SerializedName("IPAddress")
    private String iPAddress;

    public final void setActiontype(Integer actiontype) {
        this.actiontype = actiontype;
    }

    /**
     * The parameter is a `String` while the field is `Object`, so a caller can't put a nested JSON
     * object here through this method.
     */
    public final void setAllparams(String allparams) {
        this.allparams = allparams;
    }

    /**
     * Writes a fixed literal, and each call overwrites the field with the same value.
     */
    public final void setApiVersionToDefault() {
        this.apiVersion = "V 13.42";
    }

    /**
     * Stores an empty string rather than null. Gson omits null fields by default, so this makes
     * "BrowserName": "" appear in the JSON instead of the key being dropped.
     */
    public final void clearBrowserName() {
        this.browsername = "";
    }

    public final void setCampaign(String campaign) {
        Campaign = campaign;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setIsLiveMode(Boolean isLiveMode) {
        this.isLiveMode = isLiveMode;
    }

    public final void setMedium(String medium) {
        this.medium = medium;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setIsNewCard(Boolean isNewCard) {
        this.isNewCard = isNewCard;
    }

    /**
     * Same rule as `clearBrowserName`: the empty string keeps the "Others" key in the serialized
     * body, which a null would remove under Gson's defaults.
     */
    public final void clearOthers() {
        this.others = "";
    }

    public final void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public final void setPlanValue(Double planValue) {
        this.planValue = planValue;
    }

    public final void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public final void setPxl(String pxl) {
        Pxl = pxl;
    }

    public final void setSaveCard(Boolean saveCard) {
        this.saveCard = saveCard;
    }

    public final void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public final void setSource(String source) {
        Source = source;
    }

    public final void setStripeCardId(String stripeCardId) {
        this.stripeCardId = stripeCardId;
    }

    public final void setIsTestUser(Boolean isTestUser) {
        this.isTestUser = isTestUser;
    }

    public final void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public final void setTranscode(Integer transcode) {
        this.transcode = transcode;
    }

    /**
     * The `userId` parameter lands in the lower-case `userid` field, which is serialized under the
     * key "UserId".
     */
    public final void setUserid(Integer userId) {
        this.userid = userId;
    }


    /**
     * The `ipAddr` argument goes to `iPAddress`, which Gson writes as "IPAddress".
     */
    public final void setIPAddress(String ipAddr) {
        this.iPAddress = ipAddr;
    }

}
