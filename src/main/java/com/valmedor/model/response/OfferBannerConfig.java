/*
 * Holds the banner_prefix string from an offer banner list's config.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

public class OfferBannerConfig {

  @SerializedName("banner_prefix")
  private String bannerPrefix;
}
