/*
 * Gateway credential block nested inside `User`, read-only after Gson fills it. `mid` is typed
 * `Object`, so it receives whatever JSON type arrives: a string, a `Double` for numbers, a map, a
 * list or null.
 */
package com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForRazorPay;

import com.google.gson.annotations.SerializedName;

public class Gatewaykeys {

    @SerializedName("Key")
    private String key;
    @SerializedName("MID")
    private Object mid;
    @SerializedName("Secret")
    private String secret;

    public final String getKey() {
        return this.key;
    }

    public final Object getMid() {
        return this.mid;
    }

    public final String getSecret() {
        return this.secret;
    }
}
