/*
 * Holds one entry of a chat list as Gson reads it, with payment, currency, timing, platform and
 * expert fields each taken from the JSON key in its annotation and exposed through plain getters
 * and setters. Every field is a boxed type or String, so a key missing from the reply leaves that
 * field null, and callers must check it before unboxing.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.UserChatHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {
    @SerializedName("BaseCurrency")
    @Expose
    private String baseCurrency;
    /**
     * Integer, unlike ChargePerMinute below: Gson reads a whole value such as 12 or 12.0, but a
     * fractional amount such as 12.5 makes the parse throw.
     */
    @SerializedName("ChargePaid")
    @Expose
    private Integer chargePaid;
    /**
     * Double keeps fractional rates, so 1.99 is stored as is.
     */
    @SerializedName("ChargePerMinute")
    @Expose
    private Double chargePerMinute;
    @SerializedName("ChatEndReason")
    @Expose
    private Integer chatEndReason;
    @SerializedName("ChatEndedFrom")
    @Expose
    private Integer chatEndedFrom;
    @SerializedName("ChatId")
    @Expose
    private Integer chatId;
    @SerializedName("ChatPlatform")
    @Expose
    private Integer chatPlatform;
    @SerializedName("ChatType")
    @Expose
    private Integer chatType;
    /**
     * Dates are kept as the raw JSON strings; nothing here parses or checks their format, so any
     * comparison or arithmetic needs the caller to parse them first.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("CurrencyId")
    @Expose
    private Integer currencyId;
    /**
     * Gson matches this key character for character, so the spelling in the annotation must stay
     * exactly as it is for the value to be read.
     */
    @SerializedName("CurrencySymobol")
    @Expose
    private String currencySymobol;
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    /**
     * The JSON key differs from the field name here: the value arrives under PsychicProfileId and
     * is read and written through getExpertId and setExpertId.
     */
    @SerializedName("PsychicProfileId")
    @Expose
    private Integer expertId;
    @SerializedName("ExpertName")
    @Expose
    private String expertName;
    @SerializedName("ExpertPicture")
    @Expose
    private String expertPicture;
    /**
     * The three minute counts are stored as sent; nothing here sums them or checks them against
     * each other.
     */
    @SerializedName("FreeMinsGivenByExpert")
    @Expose
    private Integer freeMinsGivenByExpert;
    @SerializedName("FreeMinutes")
    @Expose
    private Integer freeMinutes;
    @SerializedName("PaidMinutes")
    @Expose
    private Integer paidMinutes;
    @SerializedName("UserId")
    @Expose
    private Integer userId;

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public Integer getChargePaid() {
        return chargePaid;
    }

    public void setChargePaid(Integer chargePaid) {
        this.chargePaid = chargePaid;
    }

    public Double getChargePerMinute() {
        return chargePerMinute;
    }

    public void setChargePerMinute(Double chargePerMinute) {
        this.chargePerMinute = chargePerMinute;
    }

    public Integer getChatEndReason() {
        return chatEndReason;
    }

    public void setChatEndReason(Integer chatEndReason) {
        this.chatEndReason = chatEndReason;
    }

    public Integer getChatEndedFrom() {
        return chatEndedFrom;
    }

    public void setChatEndedFrom(Integer chatEndedFrom) {
        this.chatEndedFrom = chatEndedFrom;
    }

    /**
     * As a boxed Integer, the id must be compared with equals: == on two Integers outside the
     * small cached range can be false even when the values match.
     */
    public Integer getChatId() {
        return chatId;
    }

    public void setChatId(Integer chatId) {
        this.chatId = chatId;
    }

    public Integer getChatPlatform() {
        return chatPlatform;
    }

    public void setChatPlatform(Integer chatPlatform) {
        this.chatPlatform = chatPlatform;
    }

    public Integer getChatType() {
        return chatType;
    }

    public void setChatType(Integer chatType) {
        this.chatType = chatType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    public String getCurrencySymobol() {
        return currencySymobol;
    }

    public void setCurrencySymobol(String currencySymobol) {
        this.currencySymobol = currencySymobol;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getExpertId() {
        return expertId;
    }

    public void setExpertId(Integer expertId) {
        this.expertId = expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertPicture() {
        return expertPicture;
    }

    public void setExpertPicture(String expertPicture) {
        this.expertPicture = expertPicture;
    }

    public Integer getFreeMinsGivenByExpert() {
        return freeMinsGivenByExpert;
    }

    public void setFreeMinsGivenByExpert(Integer freeMinsGivenByExpert) {
        this.freeMinsGivenByExpert = freeMinsGivenByExpert;
    }

    public Integer getFreeMinutes() {
        return freeMinutes;
    }

    public void setFreeMinutes(Integer freeMinutes) {
        this.freeMinutes = freeMinutes;
    }

    public Integer getPaidMinutes() {
        return paidMinutes;
    }

    public void setPaidMinutes(Integer paidMinutes) {
        this.paidMinutes = paidMinutes;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
