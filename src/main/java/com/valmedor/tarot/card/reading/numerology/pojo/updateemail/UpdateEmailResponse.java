/*
 * Gson wrapper whose only field is the nested object under the key
 * "UpdateMyEmailWithUserIdResult". It stays null if that key is absent.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.updateemail;

import com.google.gson.annotations.SerializedName;

public class UpdateEmailResponse {
    @SerializedName("UpdateMyEmailWithUserIdResult")
    private UpdateMyEmailWithUserIdResult updateMyEmailWithUserIdResult;

    /**
     * The accessor names differ from the JSON key; Gson goes by the field annotation, not by these
     * method names.
     */
    public UpdateMyEmailWithUserIdResult getUpdateMyEmailResult() {
        return updateMyEmailWithUserIdResult;
    }

    public void setUpdateMyEmailResult(UpdateMyEmailWithUserIdResult updateMyEmailWithUserIdResult) {
        this.updateMyEmailWithUserIdResult = updateMyEmailWithUserIdResult;
    }
}
