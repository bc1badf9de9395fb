/*
 * Wraps the response body: Gson maps its single GetAllPsychicDetailsResult key into a
 * GetAllPsychicDetailsResult, and callers unwrap it through the getter, which returns null when
 * that key is absent.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.getAllPsychicDetailsResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllPsychicDetailsResultMain {


    @SerializedName("GetAllPsychicDetailsResult")
    @Expose
    private GetAllPsychicDetailsResult getAllPsychicDetailsResult;

    public GetAllPsychicDetailsResult getGetAllPsychicDetailsResult() {
        return getAllPsychicDetailsResult;
    }

    public void setGetAllPsychicDetailsResult(GetAllPsychicDetailsResult getAllPsychicDetailsResult) {
        this.getAllPsychicDetailsResult = getAllPsychicDetailsResult;
    }

}
