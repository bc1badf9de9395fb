/*
 * Wraps the readings reply: Gson places the object under the "GetReadingsResult" key into the
 * single field.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.getreadings;

import com.google.gson.annotations.SerializedName;

public class GetReadingResponse {

    @SerializedName("GetReadingsResult")
    private GetReadingsResult mGetReadingsResult;

    public GetReadingsResult getGetReadingsResult() {
        return mGetReadingsResult;
    }

    /**
     * The CreateTarotReading wording aside, this writes the same field that getGetReadingsResult()
     * reads.
     */
    public void setCreateTarotReadingResult(GetReadingsResult getReadingsResult) {
        this.mGetReadingsResult = getReadingsResult;
    }

}
