/*
 * Wraps a reply whose single top-level key, UpdateUserOnQuestionResult, holds the result object.
 * The getter returns null when that key is absent.
 */
package com.valmedor.valmedor.models.asktxn;

import com.google.gson.annotations.SerializedName;

public class UpdateUserOnQuestionResponse {

    @SerializedName("UpdateUserOnQuestionResult")
    private UpdateUserOnQuestionResult updateUserOnQuestionResult;

    public final UpdateUserOnQuestionResult getUpdateUserOnQuestionResult() {
        return updateUserOnQuestionResult;
    }

}
