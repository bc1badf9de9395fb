/*
 * PR news entries with a banner-prefix config, both without accessors; data is null when absent.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PRNews {
  @SerializedName("config")
  private PRNewsConfig config;

  @SerializedName("data")
  private List<PRNewsData> data = null;
}
