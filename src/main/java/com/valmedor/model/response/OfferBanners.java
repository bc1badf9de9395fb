/*
 * Offer banner entries with their prefix config and a float ratio that is 0.0 when absent; no
 * accessors are declared.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferBanners {

  @SerializedName("data")
  private List<OfferBannerData> offerBannerData = null;
  @SerializedName("config")
  private OfferBannerConfig config;
  @SerializedName("ratio")
  private float ratio;
}
