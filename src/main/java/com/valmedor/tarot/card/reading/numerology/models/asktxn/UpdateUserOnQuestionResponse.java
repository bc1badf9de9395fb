/*
 * Wraps the JSON envelope whose single key, UpdateUserOnQuestionResult, holds the nested result
 * object. Gson sets the field by its serialized name, and it stays null when that key is absent.
 */
package com.valmedor.tarot.card.reading.numerology.models.asktxn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUserOnQuestionResponse {

    @SerializedName("UpdateUserOnQuestionResult")
    @Expose
    private UpdateUserOnQuestionResult updateUserOnQuestionResult;

    public UpdateUserOnQuestionResult getUpdateUserOnQuestionResult() {
        return updateUserOnQuestionResult;
    }

    public void setUpdateUserOnQuestionResult(UpdateUserOnQuestionResult updateUserOnQuestionResult) {
        this.updateUserOnQuestionResult = updateUserOnQuestionResult;
    }

}
