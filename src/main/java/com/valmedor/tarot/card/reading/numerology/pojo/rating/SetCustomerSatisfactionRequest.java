/*
 * Builds the body of a customer-satisfaction request: a rating with a comment, device and contact
 * details, and whether it concerns a reading and which one. Values are supplied through the
 * seven-argument constructor, and Gson writes each field under the key in its SerializedName
 * annotation.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.rating;

import com.google.gson.annotations.SerializedName;

public class SetCustomerSatisfactionRequest {
    @SerializedName("DeviceId")
    private String DeviceId;

    @SerializedName("Comment")
    private String Comment;

    /**
     * A primitive int, so a rating that was never set is serialized as 0.
     */
    @SerializedName("Rating")
    private int Rating;

    @SerializedName("DeviceType")
    private String DeviceType;

    @SerializedName("ContactId")
    private String ContactId;

    /**
     * IsReading and ReadingId travel together, and with the no-arg constructor they stay false and
     * 0.
     */
    @SerializedName("IsReading")
    private boolean IsReading;

    @SerializedName("ReadingId")
    private int ReadingId;

    /**
     * Leaves every String null and the int and boolean fields at 0 and false.
     */
    public SetCustomerSatisfactionRequest() {}

    public String getComment() {
        return Comment;
    }

    public String getContactId() {
        return ContactId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    /**
     * Boxes the primitive field, so this never returns null.
     */
    public Boolean getIsReading() {
        return IsReading;
    }

    public int getRating() {
        return Rating;
    }

    public int getReadingId() {
        return ReadingId;
    }

    /**
     * Assigns all seven fields in declaration order. The String parameters can be swapped at a
     * call site without a compile error, so argument order must match the parameter list exactly.
     */
    public SetCustomerSatisfactionRequest(String deviceId, String comment, int rating, String deviceType, String contactId, boolean isReading, int readingId) {
        DeviceId = deviceId;
        Comment = comment;
        Rating = rating;
        DeviceType = deviceType;
        ContactId = contactId;
        IsReading = isReading;
        ReadingId = readingId;
    }

    public void setComment(String Comment) {
    }

    public void setContactId(String ContactId) {
    }

    public void setDeviceId(String DeviceId) {
    }

    public void setDeviceType(String DeviceType) {
    }

    public void setIsReading(Boolean IsReading) {
    }

    public void setRating(int ratingVal) {
    }

    public void setReadingId(int readingId) {
        ReadingId = readingId;
    }

}
