/*
 * Bundles an audio-call object, a video-call object and a wallet from one JSON response. Its
 * properties are read-only vals, and any part may be absent.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class WalletBalanceAndExpertPriceResponse(@SerializedName("a") val a: AudioCall? = null,
                                               @SerializedName("v") val v : VideoCall? = null,
                                               @SerializedName("wallet") val wallet : Wallet? = null)
