/*
 * Holds the icon_prefix string for gateway preference entries.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

public class GatewayPreferencesConfig {

    @SerializedName("icon_prefix")
    String iconPrefix;
}
