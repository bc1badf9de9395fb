/*
 * Carries user, plan, card, campaign and device details as a mutable bean that Gson turns into
 * JSON and back. Callers fill it through the setters, and Gson then reads the private fields
 * directly, using each @SerializedName string as the JSON key rather than the Java field or
 * accessor name. Every field is a wrapper or reference type, so a field left unset stays null and,
 * under Gson's default settings, is left out of the JSON entirely.
 */
package com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatePayIntentForReport {
    public Integer getActiontype() {
        return actiontype;
    }

    public Object getAllparams() {
        return allparams;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getBrowsername() {
        return browsername;
    }

    public String getCampaign() {
        return Campaign;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The accessor pair drops the "is" prefix of the field isLiveMode, so code calls
     * getLiveMode/setLiveMode while the JSON key stays IsLiveMode.
     */
    public Boolean getLiveMode() {
        return isLiveMode;
    }

    public String getMedium() {
        return medium;
    }

    public String getName() {
        return name;
    }

    /**
     * Same naming as getLiveMode: field isNewCard, accessors without "is", JSON key IsNewCard.
     */
    public Boolean getNewCard() {
        return isNewCard;
    }

    public String getOthers() {
        return others;
    }

    public Integer getPlanId() {
        return planId;
    }

    public Double getPlanValue() {
        return planValue;
    }

    public Integer getPlatform() {
        return platform;
    }

    public String getPxl() {
        return Pxl;
    }

    public Boolean getSaveCard() {
        return saveCard;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getSource() {
        return Source;
    }

    public String getStripeCardId() {
        return stripeCardId;
    }

    /**
     * Same naming as getLiveMode: field isTestUser, accessors getTestUser/setTestUser, JSON key
     * IsTestUser.
     */
    public Boolean getTestUser() {
        return isTestUser;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public Integer getTranscode() {
        return transcode;
    }

    public Integer getUserid() {
        return userid;
    }

    /**
     * The accessor names follow the field iPAddress letter for letter, giving
     * getiPAddress/setiPAddress, while the JSON key is IPAddress.
     */
    public String getiPAddress() {
        return iPAddress;
    }

    /**
     * Setters store the value as given with no checks, so null, empty or negative values pass
     * straight into the serialized JSON.
     */
    public void setActiontype(Integer actiontype) {
        this.actiontype = actiontype;
    }

    public void setAllparams(Object allparams) {
        this.allparams = allparams;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setBrowsername(String browsername) {
        this.browsername = browsername;
    }

    /**
     * Campaign, Pxl and Source are capitalised fields, so their setters assign without "this"; the
     * parameter differs in case, so it does not shadow the field.
     */
    public void setCampaign(String campaign) {
        Campaign = campaign;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLiveMode(Boolean liveMode) {
        isLiveMode = liveMode;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewCard(Boolean newCard) {
        isNewCard = newCard;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public void setPlanValue(Double planValue) {
        this.planValue = planValue;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setPxl(String pxl) {
        Pxl = pxl;
    }

    public void setSaveCard(Boolean saveCard) {
        this.saveCard = saveCard;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setStripeCardId(String stripeCardId) {
        this.stripeCardId = stripeCardId;
    }

    public void setTestUser(Boolean testUser) {
        isTestUser = testUser;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public void setTranscode(Integer transcode) {
        this.transcode = transcode;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setiPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    @SerializedName("ActionType")
    @Expose
    private Integer actiontype;
    /**
     * Declared as Object, so Gson serializes whatever runtime value is stored; when reading JSON
     * it builds generic values here, such as maps, lists, strings and Double numbers.
     */
    @SerializedName("AllParams")
    @Expose
    private Object allparams;
    @SerializedName("APIVersion")
    @Expose
    private String apiVersion;
    @SerializedName("BrowserName")
    @Expose
    private String browsername;
    @SerializedName("Campaign")
    @Expose
    private String Campaign;
    @SerializedName("CountryCode")
    @Expose
    private String countryCode;
    @SerializedName("CurrencyId")
    @Expose
    private Integer currencyId;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("IsLiveMode")
    @Expose
    private Boolean isLiveMode;
    @SerializedName("Medium")
    @Expose
    private String medium;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("IsNewCard")
    @Expose
    private Boolean isNewCard;
    @SerializedName("Others")
    @Expose
    private String others;
    @SerializedName("PlanId")
    @Expose
    private Integer planId;
    /**
     * Boxed Double: a value such as 4.99 is written as a plain JSON number, and null drops
     * PlanValue from default Gson output.
     */
    @SerializedName("PlanValue")
    @Expose
    private Double planValue;
    @SerializedName("Platform")
    @Expose
    private Integer platform;
    @SerializedName("Pxl")
    @Expose
    private String Pxl;
    @SerializedName("SaveCard")
    @Expose
    private Boolean saveCard;
    @SerializedName("ScreenName")
    private String screenName;
    @SerializedName("Source")
    @Expose
    private String Source;
    @SerializedName("StripeCardId")
    @Expose
    private String stripeCardId;
    @SerializedName("IsTestUser")
    @Expose
    private Boolean isTestUser;
    @SerializedName("TransactionId")
    @Expose
    private Integer transactionId;
    @SerializedName("Transcode")
    @Expose
    private Integer transcode;
    @SerializedName("UserId")
    @Expose
    private Integer userid;
    @SerializedName("IPAddress")
    @Expose
    private String iPAddress;

}
