/*
 * Links a country code to a currency id and an offer price, whose defaults are zero rather than
 * null.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class OfferCountry(@SerializedName("CountryCode") val countryCode: String? = null,
                        @SerializedName("CurrencyId") val currencyId: Int? = 0,
                        @SerializedName("OfferPrice") val offerPrice: Double? = 0.0)
