/*
 * Wraps the JSON object under "CreateBirthChartTransactionResult" so Gson can parse the whole
 * reply in one step. If that key is absent the inner field stays null, so callers check it before
 * reading.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.astrotalkreport;

import com.google.gson.annotations.SerializedName;

public class AstroTalkReportResponse {
    @SerializedName("CreateBirthChartTransactionResult")
    private CreateBirthChartTransactionResult createBirthChartTransactionResult;

    public CreateBirthChartTransactionResult getCreateBirthChartTransactionResult() {
        return createBirthChartTransactionResult;
    }

    public void setCreateBirthChartTransactionResult(CreateBirthChartTransactionResult createBirthChartTransactionResult) {
        this.createBirthChartTransactionResult = createBirthChartTransactionResult;
    }
}
