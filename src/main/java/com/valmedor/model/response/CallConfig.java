/*
 * Wraps one call setting, the boxed Min value, which is null when the key is absent.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

public class CallConfig {
    @SerializedName("Min")
    private Integer min;

    public final Integer getMin() {
        return min;
    }
}
