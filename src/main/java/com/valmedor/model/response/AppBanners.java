/*
 * Groups banner entries with their prefix config and a float ratio, which stays 0.0 when the ratio
 * key is absent.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppBanners {

  @SerializedName("data")
  private List<AppBannerData> appBannerData = null;
  @SerializedName("config")
  private AppBannerConfig config;
  @SerializedName("ratio")
  private float ratio;


}
