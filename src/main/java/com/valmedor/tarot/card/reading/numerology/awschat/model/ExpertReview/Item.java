/*
 * Represents one review entry as Gson reads it from JSON, with eight fields stored under
 * capitalised keys such as Comment, Rating and UserName. The class only stores values and does no
 * checks.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.ExpertReview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {
    @SerializedName("Comment")
    @Expose
    private String comment;
    @SerializedName("ContactId")
    @Expose
    private String contactId;
    /**
     * The creation date stays a raw string, exactly as received; nothing here parses it or handles
     * time zones.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    /**
     * CSAT is kept apart from Rating, and both are boxed Integers, so either one stays null
     * instead of 0 when its key is missing.
     */
    @SerializedName("CSAT")
    @Expose
    private Integer csat;
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Rating")
    @Expose
    private Integer rating;
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("UserName")
    @Expose
    private String userName;

    /**
     * Getters return stored values unchanged and fill in no defaults, so callers must handle null
     * for any key the response left out.
     */
    public String getComment() {
        return comment;
    }

    public String getContactId() {
        return contactId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Integer getCsat() {
        return csat;
    }

    public Integer getId() {
        return id;
    }

    public Integer getRating() {
        return rating;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCsat(Integer csat) {
        this.csat = csat;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
