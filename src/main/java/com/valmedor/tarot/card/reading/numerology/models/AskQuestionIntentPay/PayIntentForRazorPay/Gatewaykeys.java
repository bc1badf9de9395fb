/*
 * Gson maps the JSON keys "Key", "MID" and "Secret" onto these fields, and User nests one instance
 * under "gatewaykeys".
 */
package com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay.PayIntentForRazorPay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gatewaykeys {
    @SerializedName("Key")
    @Expose
    private String key;
    /**
     * As an Object, this takes whatever JSON value arrives: a String, a Double for any number, a
     * map, or null.
     */
    @SerializedName("MID")
    @Expose
    private Object mid;
    @SerializedName("Secret")
    @Expose
    private String secret;

    public String getKey() {
        return key;
    }

    public Object getMid() {
        return mid;
    }

    public String getSecret() {
        return secret;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMid(Object mid) {
        this.mid = mid;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
