/*
 * Wraps the JSON object under "InsertBirthTarotResult" so Gson parses the reply in one step; the
 * inner field stays null when that key is absent.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.birthdaytarot;

import com.google.gson.annotations.SerializedName;

public class BirthTarotResult {
    @SerializedName("InsertBirthTarotResult")
    private InsertBirthTarotResult insertBirthTarotResult;

    public InsertBirthTarotResult getInsertBirthTarotResult() {
        return insertBirthTarotResult;
    }

    public void setInsertBirthTarotResult(InsertBirthTarotResult insertBirthTarotResult) {
        this.insertBirthTarotResult = insertBirthTarotResult;
    }
}
