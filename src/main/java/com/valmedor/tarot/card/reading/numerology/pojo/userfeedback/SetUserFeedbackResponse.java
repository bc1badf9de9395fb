/*
 * Gson wrapper holding only the nested "SetUserFeedbackResult" object, which stays null if the
 * response omits that key.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.userfeedback;

import com.google.gson.annotations.SerializedName;

public class SetUserFeedbackResponse {
    @SerializedName("SetUserFeedbackResult")
    private SetUserFeedbackResult setUserFeedbackResult;

    public SetUserFeedbackResult getSetUserFeedbackResult() {
        return setUserFeedbackResult;
    }

    public void setSetUserFeedbackResult(SetUserFeedbackResult setUserFeedbackResult) {
        this.setUserFeedbackResult = setUserFeedbackResult;
    }
}
