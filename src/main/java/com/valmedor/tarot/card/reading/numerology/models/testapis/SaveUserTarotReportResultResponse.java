/*
 * Wraps the envelope whose only key, SaveUserTarotReportResult, holds the nested result. Gson
 * fills the field by name, and it stays null when the key is missing.
 */
package com.valmedor.tarot.card.reading.numerology.models.testapis;

import com.google.gson.annotations.SerializedName;

public class SaveUserTarotReportResultResponse {
    @SerializedName("SaveUserTarotReportResult")
    private SaveUserTarotReportResult saveUserTarotReportResult;

    public SaveUserTarotReportResult getSaveUserTarotReportResult() {
        return saveUserTarotReportResult;
    }

    public void setSaveUserTarotReportResult(SaveUserTarotReportResult saveUserTarotReportResult) {
        this.saveUserTarotReportResult = saveUserTarotReportResult;
    }
}
