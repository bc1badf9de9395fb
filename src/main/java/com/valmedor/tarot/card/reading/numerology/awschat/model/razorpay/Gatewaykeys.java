package com.valmedor.tarot.card.reading.numerology.awschat.model.razorpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gatewaykeys {

    @SerializedName("Key")
    @Expose
    private String key;
    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives: a string stays String, a number
     * becomes Double, an object becomes a map. Check the type before casting.
     */
    @SerializedName("MID")
    @Expose
    private Object mid;
    @SerializedName("Secret")
    @Expose
    private String secret;

    /**
     * No args constructor for use in serialization
     */
    public Gatewaykeys() {
    }

    /**
     * @return The key
     */
    public String getKey() {
        return key;
    }

    /**
     * @return The mid
     */
    public Object getMid() {
        return mid;
    }

    /**
     * @return The secret
     */
    public String getSecret() {
        return secret;
    }

    /**
     * @param key The Key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * @param mid The MID
     */
    public void setMid(Object mid) {
        this.mid = mid;
    }

    /**
     * @param secret The Secret
     */
    public void setSecret(String secret) {
        this.secret = secret;
    }
}
