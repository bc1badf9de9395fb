/*
 * Wraps one user id as the UserId key of a Gson request body.
 */
package com.valmedor.valmedor.models;

import com.google.gson.annotations.SerializedName;

public class ChatHistoryRequest {
    @SerializedName("UserId")
    private int userId;

    public ChatHistoryRequest(int userId) {
        this.userId = userId;
    }
}
