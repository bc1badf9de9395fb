/*
 * Packs a user's rating and comment with device, account and client credentials into one JSON
 * object for Gson. Each capitalized field is written under the key in its annotation. Values go in
 * through the constructor or setters and come back unchanged through getters.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

public class SetUserFeedbackRequest
{

    /**
     * Rating is an int with no range check, so any value is sent as given, including 0 when it was
     * never set.
     */
    @SerializedName("Rating") private int Rating;

    @SerializedName("Comment") private String Comment;

    @SerializedName("DeviceId") private String DeviceId;

    @SerializedName("Email") private String Email;

    @SerializedName("ClientSecret") private String ClientSecret;


    @SerializedName("ClientId") private String ClientId;

    @SerializedName("DeviceType") private String DeviceType;

    /**
     * Parameters come in the order rating, comment, email, deviceId, clientSecret, clientId,
     * deviceType. Email comes before deviceId although the fields list DeviceId first, so swapped
     * String arguments compile silently.
     */
    public SetUserFeedbackRequest(int rating, String comment, String email , String deviceId, String clientSecret, String clientId, String deviceType) {
        Rating = rating;
        Comment = comment;
        DeviceId = deviceId;
        Email = email;
        ClientSecret = clientSecret;
        ClientId = clientId;
        DeviceType = deviceType;
    }

    public int getRating()
    {
        return Rating;
    }

    public String getComment()
    {
        return Comment;
    }

    public String getDeviceId()
    {
        return DeviceId;
    }

    public String getClientId()
    {
        return ClientId;
    }

    public String getClientSecret()
    {
        return ClientSecret;
    }

    public String getDeviceType()
    {
        return DeviceType;
    }

    public String getEmail()
    {
        return Email;
    }

    public void setRating(int rating)
    {
        Rating = rating;
    }

    public void setComment(String comment)
    {
        Comment = comment;
    }

    public void setDeviceId(String deviceId)
    {
        DeviceId = deviceId;
    }

    public void setClientId(String clientId)
    {
        ClientId = clientId;
    }

    public void setClientSecret(String clientSecret)
    {
        ClientSecret = clientSecret;
    }

    public void setDeviceType(String deviceType)
    {
        DeviceType = deviceType;
    }

    public void setEmail(String email)
    {
        Email = email;
    }
}
