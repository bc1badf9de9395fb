/*
 * Wraps one GetPsychicDetailsByIdResult under two possible JSON keys, GetChatDetailsResult and
 * GetPsychicDetailsByIdResult, so one class parses either response envelope. Gson fills only the
 * field whose key is present and leaves the other null, so a reader has to check which one is
 * non-null.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPsychicDetailsByIdResultMain {
    @SerializedName("GetChatDetailsResult")
    @Expose
    private GetPsychicDetailsByIdResult getChatDetailsResult;

    @SerializedName("GetPsychicDetailsByIdResult")
    @Expose
    private GetPsychicDetailsByIdResult getPsychicDetailsByIdResult;

    public GetPsychicDetailsByIdResult getGetChatDetailsResult() {
        return getChatDetailsResult;
    }

    public GetPsychicDetailsByIdResult getGetPsychicDetailsByIdResult() {
        return getPsychicDetailsByIdResult;
    }

    public void setGetChatDetailsResult(GetPsychicDetailsByIdResult getChatDetailsResult) {
        this.getChatDetailsResult = getChatDetailsResult;
    }

    public void setGetPsychicDetailsByIdResult(GetPsychicDetailsByIdResult getPsychicDetailsByIdResult) {
        this.getPsychicDetailsByIdResult = getPsychicDetailsByIdResult;
    }
}
