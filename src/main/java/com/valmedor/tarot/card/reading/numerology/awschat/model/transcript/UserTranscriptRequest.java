/*
 * Gathers the details of one chat session into an object that Gson writes under capitalized JSON
 * keys: timing, contact, profile, order, free-minute and chat-type values, device and campaign
 * data, and the user's concern. All eighteen fields are set together through the single
 * constructor, and setters can replace any of them afterwards. Under Gson's default settings,
 * boxed and String fields that are null are left out of the output. The primitive int and boolean
 * fields are always written, as 0 or false when unset.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.transcript;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserTranscriptRequest {
    /**
     * Sent exactly as given, because Gson applies no date formatting to a String field; the caller
     * decides its format.
     */
    @SerializedName("AbsoluteTime")
    @Expose
    private String absoluteTime;
    @SerializedName("ContactId")
    @Expose
    private String contactId;
    @SerializedName("PsychicProfileId")
    @Expose
    private Integer psychicProfileId;
    /**
     * Gson serializes the field itself, not the isFreeChat() and setFreeChat accessors, and
     * SerializedName pins the key to IsFreeChat. Renaming the field or its accessors therefore
     * leaves the JSON key unchanged.
     */
    @SerializedName("IsFreeChat")
    @Expose
    private boolean isFreeChat;
    @SerializedName("OrderId")
    @Expose
    private String orderId;
    @SerializedName("FreeMinutes")
    @Expose
    private int freeMinutes;
    @SerializedName("ChatType")
    @Expose
    private int chatType;
    /**
     * As a String, any JSON text placed here is written as one quoted string with its inner quotes
     * escaped, not as a nested object. For example, {"a":1} goes out as "{\"a\":1}".
     */
    @SerializedName("JsonData")
    @Expose
    private String jsonData;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    /**
     * Boxed, unlike ChatType, so passing null drops the ChatOfferType key entirely. ChatType, by
     * contrast, is always sent, as 0 when left at 0.
     */
    @SerializedName("ChatOfferType")
    @Expose
    private Integer chatOfferType;
    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("Campaign")
    @Expose
    private String campaign;
    @SerializedName("Pxl")
    @Expose
    private String pxl;
    @SerializedName("IPAddress")
    @Expose
    private String ipAddress;
    @SerializedName("DeviceToken")
    @Expose
    private String deviceToken;
    @SerializedName("IsChatFromNotification")
    @Expose
    private boolean isChatFromNotification;
    @SerializedName("CountryCode")
    @Expose
    private String countryCode;
    @SerializedName("UserConcern")
    @Expose
    private String userConcern;

    /**
     * Assigns each argument to its field in declaration order without any checks. The long runs of
     * String parameters, such as source, campaign, pxl, ipAddress and deviceToken, can be swapped
     * by a caller without a compile error.
     */
    public UserTranscriptRequest(String absoluteTime, String contactId, Integer psychicProfileId, boolean isFreeChat, String orderId, int freeMinutes, int chatType, String jsonData, String deviceId, Integer chatOfferType, String source, String campaign, String pxl, String ipAddress, String deviceToken, boolean isChatFromNotification, String countryCode, String userConcern) {
        this.absoluteTime = absoluteTime;
        this.contactId = contactId;
        this.psychicProfileId = psychicProfileId;
        this.isFreeChat = isFreeChat;
        this.orderId = orderId;
        this.freeMinutes = freeMinutes;
        this.chatType = chatType;
        this.jsonData = jsonData;
        this.deviceId = deviceId;
        this.chatOfferType = chatOfferType;
        this.source = source;
        this.campaign = campaign;
        this.pxl = pxl;
        this.ipAddress = ipAddress;
        this.deviceToken = deviceToken;
        this.isChatFromNotification = isChatFromNotification;
        this.countryCode = countryCode;
        this.userConcern = userConcern;
    }

    public String getAbsoluteTime() {
        return absoluteTime;
    }

    public String getCampaign() {
        return campaign;
    }

    public Integer getChatOfferType() {
        return chatOfferType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getContactId() {
        return contactId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public int getFreeMinutes() {
        return freeMinutes;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getPsychicProfileId() {
        return psychicProfileId;
    }

    public String getPxl() {
        return pxl;
    }

    public String getSource() {
        return source;
    }

    public String getUserConcern() {
        return userConcern;
    }

    public boolean isChatFromNotification() {
        return isChatFromNotification;
    }

    public boolean isFreeChat() {
        return isFreeChat;
    }

    public void setAbsoluteTime(String absoluteTime) {
        this.absoluteTime = absoluteTime;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    /**
     * The parameter is named chatFromNotification, so the unqualified assignment reaches the field
     * isChatFromNotification. If the parameter were renamed to match the field, it would shadow
     * the field and the assignment would need this.
     */
    public void setChatFromNotification(boolean chatFromNotification) {
        isChatFromNotification = chatFromNotification;
    }

    public void setChatOfferType(Integer chatOfferType) {
        this.chatOfferType = chatOfferType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setFreeChat(boolean freeChat) {
        isFreeChat = freeChat;
    }

    public void setFreeMinutes(int freeMinutes) {
        this.freeMinutes = freeMinutes;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPsychicProfileId(Integer psychicProfileId) {
        this.psychicProfileId = psychicProfileId;
    }

    public void setPxl(String pxl) {
        this.pxl = pxl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserConcern(String userConcern) {
        this.userConcern = userConcern;
    }

}
