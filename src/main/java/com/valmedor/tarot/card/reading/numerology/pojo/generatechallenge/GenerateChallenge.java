/*
 * Decodes a reply with the same AEC, EC and ISEX keys as the forgot-password result, but keeps the
 * RV payload as an untyped Gson JsonObject instead of a model class.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.generatechallenge;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class GenerateChallenge {

    @SerializedName("AEC")
    private int secondaryErrorCode;

    @SerializedName("EC")
    private int errorCode;

    @SerializedName("ISEX")
    private boolean iSEX;

    /**
     * Left as a JsonObject tree, so callers pull members by name and convert each value
     * themselves; a reply without "RV" leaves the field null.
     */
    @SerializedName("RV")
    private JsonObject resultValue;

    public int getAEC() {
        return secondaryErrorCode;
    }

    public int getEC() {
        return errorCode;
    }

    /**
     * Returns the tree itself, not a copy, so changes made by callers show up in this object.
     */
    public JsonObject getRv() {
        return resultValue;
    }

    public boolean isISEX() {
        return iSEX;
    }

    public void setAEC(int secondaryErrorCode) {
        this.secondaryErrorCode = secondaryErrorCode;
    }

    public void setEC(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setISEX(boolean iSEX) {
        this.iSEX = iSEX;
    }

    public void setRv(JsonObject resultValue) {
        this.resultValue = resultValue;
    }
}
