/*
 * A plain holder for one chat message: its text, the sender's id, a profile URL and a creation
 * time.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model;

public class Message {
    String message;
    String userID;
    String profileUrl;
    /**
     * The unit of createdAt is not fixed here; it stays 0 until the setter is called.
     */
    long createdAt;

    public long getCreatedAt() {
        return createdAt;
    }

    public String getMessage() {
        return message;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getUserID() {
        return userID;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
