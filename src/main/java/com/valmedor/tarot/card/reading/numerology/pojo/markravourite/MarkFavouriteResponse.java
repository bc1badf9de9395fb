/*
 * Wraps the "MarkFavouriteResult" object, the outer JSON level that Gson parses first.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.markravourite;

import com.google.gson.annotations.SerializedName;

public class MarkFavouriteResponse {

    /**
     * Left null if the response omits the key, so check it before reading the nested fields.
     */
    @SerializedName("MarkFavouriteResult")
    private MarkFavouriteResult mMarkFavouriteResult;

    public MarkFavouriteResult getMarkFavouriteResult() {
        return mMarkFavouriteResult;
    }

    public void setMarkFavouriteResult(MarkFavouriteResult markFavouriteResult) {
        mMarkFavouriteResult = markFavouriteResult;
    }
}
