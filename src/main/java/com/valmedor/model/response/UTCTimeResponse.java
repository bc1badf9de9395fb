/*
 * Gson model of a time response: result and currentTime as longs, plus statusCode and a success
 * flag.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

public class UTCTimeResponse {

    @SerializedName("result")
    private long result;

    @SerializedName("currentTime")
    private long currentTime;

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("success")
    private boolean success;


}
