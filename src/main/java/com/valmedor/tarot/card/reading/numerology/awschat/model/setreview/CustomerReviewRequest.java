/*
 * Holds the values of one customer review (device and contact identifiers, comment text, a numeric
 * rating, a device type and a chat number) for Gson to write as JSON under the capitalized keys
 * given by each SerializedName.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.setreview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import u8.a_2;

/**
 * Gson serializes fields from the whole class hierarchy, so any fields declared in a_2 are written
 * together with the six below.
 */
public class CustomerReviewRequest extends a_2 {
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("Comment")
    @Expose
    private String comment;
    @SerializedName("Rating")
    @Expose
    private Integer rating;
    @SerializedName("DeviceType")
    @Expose
    private Integer deviceType;
    @SerializedName("ContactId")
    @Expose
    private String contactId;
    @SerializedName("ChatId")
    @Expose
    private Integer chatId;

    /**
     * Stores each argument as given, with no range or null checks. Under Gson's default settings
     * null values are omitted, so new CustomerReviewRequest("d", null, 5, 1, "c", 7) produces
     * {"DeviceId":"d","Rating":5,"DeviceType":1,"ContactId":"c","ChatId":7} with no Comment key.
     */
    public CustomerReviewRequest(String deviceId, String comment, Integer rating, Integer deviceType, String contactId, Integer chatId) {
        this.deviceId = deviceId;
        this.comment = comment;
        this.rating = rating;
        this.deviceType = deviceType;
        this.contactId = contactId;
        this.chatId = chatId;
    }

    public Integer getChatId() {
        return chatId;
    }

    public String getComment() {
        return comment;
    }

    public String getContactId() {
        return contactId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public Integer getRating() {
        return rating;
    }

    public void setChatId(Integer chatId) {
        this.chatId = chatId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

}
