/*
 * Gateway credentials parsed from JSON: key, mid and secret.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

public class Gatewaykeys {

    @SerializedName("key")
    private String key;

    @SerializedName("mid")
    private String mid;

    /**
     * No getter is declared for secret, unlike key and mid.
     */
    @SerializedName("secret")
    private String secret;

    public final String getKey() {
        return this.key;
    }

    public final String getMid() {
        return this.mid;
    }

}
