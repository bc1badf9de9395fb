/*
 * Result of an offer validity check: pending session count, active, redeemed and session-allowed
 * flags, a low price rate, offer area, id, minutes, type and redemption time.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

public class OfferValid {

  @SerializedName("currentPendingSessions")
  private Integer currentPendingSessions;

  @SerializedName("isActive")
  private Boolean isActive;

  @SerializedName("isRedeemed")
  private Boolean isRedeemed;

  @SerializedName("isSessionAllowed")
  private Boolean isSessionAllowed;

  @SerializedName("lowPriceRate")
  private Double lowPriceRate;

  @SerializedName("nextTimeSessionAllowed")
  private Boolean nextTimeSessionAllowed;

  @SerializedName("offerArea")
  private Integer offerArea;

  @SerializedName("offerId")
  private Integer offerId;

  @SerializedName("offerMin")
  private Integer offerMin;

  /**
   * The JSON key is offer_Type, with an underscore and a capital T; Gson needs that exact case to
   * match it.
   */
  @SerializedName("offer_Type")
  private Integer offerType;

  @SerializedName("redemptionDate")
  private Long redemptionDate;

  /**
   * Every field is boxed, so getters return null for absent keys; only five fields have getters.
   */
  public final Boolean getIsSessionAllowed() {
    return this.isSessionAllowed;
  }

  public final Integer getOfferArea() {
    return this.offerArea;
  }

  public final Integer getOfferId() {
    return this.offerId;
  }

  public final Integer getOfferMin() {
    return this.offerMin;
  }

  public final Integer getOfferType() {
    return this.offerType;
  }
}
