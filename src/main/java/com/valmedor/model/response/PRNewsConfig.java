/*
 * Carries the banner_prefix string from the PR news config object.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

public class PRNewsConfig {
  @SerializedName("banner_prefix")
  private String bannerPrefix;
}
