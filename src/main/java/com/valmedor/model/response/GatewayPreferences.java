/*
 * Pairs gateway preference entries with a config holding their icon prefix; no accessors.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GatewayPreferences {
    @SerializedName("data")
    List<GatewayPreferencesData> data;

    @SerializedName("config")
    GatewayPreferencesConfig config;
}
