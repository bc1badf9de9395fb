package com.valmedor.valmedor.pojo.personaliz;

import com.google.gson.annotations.SerializedName;

/**
 * A prediction's key and value. Key reads as 0 and Value as null when either is missing from the
 * JSON.
 */
public class GetPredictionResult {

    /** The Key value.
     */
    @SerializedName("Key")
    private int key;

    @SerializedName("Value")
    private Value value;

    /**
     * Gets Key.
     *
     * @return the Key
     */
    public final int getKey() {
        return key;
    }

    /**
     * Gets Value.
     *
     * @return the Value
     */
    public final Value getValue() {
        return value;
    }
}
