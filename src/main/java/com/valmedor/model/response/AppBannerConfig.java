/*
 * Carries the banner_prefix string parsed from a banner list's config object.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

public class AppBannerConfig {
  @SerializedName("banner_prefix")
  private String bannerPrefix;

}
