/*
 * Holds one scheduled-session record that Gson fills from JSON, reading each annotated property
 * from the key named in its SerializedName and the last four properties from keys matching their
 * own names. Implementing Serializable lets a whole record be passed through Java serialization.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; keys missing from
 * the JSON leave their property null, or false for the three flags.
 */
data class LiveAstroScheduledItems(@SerializedName("chnlid") var chnlid: Int? = null,
  @SerializedName("sestpe") var sestpe: Int? = null,
  @SerializedName("expid") var expid: Int? = null,
  @SerializedName("schdt") var schdt: String? = null,
  @SerializedName("schfrm") var schfrm: String? = null,
  @SerializedName("schto") var schto: String? = null,
  @SerializedName("tname") var tname: String? = null,
  @SerializedName("cname") var cname: String? = null,
  @SerializedName("cimg") var cimg: String? = null,
  @SerializedName("desc") var desc: String? = null,
  @SerializedName("isaud") var isaud: Boolean? = null,
  @SerializedName("isvid") var isvid: Boolean? = null,
  @SerializedName("expimg") var expimg: String? = null,
  @SerializedName("expnme") var expnme: String? = null,
  @SerializedName("cstatus") var cstatus: Int? = null,
  @SerializedName("lschfrm") var lschfrm: Long? = null,
  @SerializedName("lschto") var lschto: Long? = null,
  @SerializedName("lsthumb") var lsthumb: String? = null,
  @SerializedName("lspre") var lspre: String? = null,
  @SerializedName("pltfrm") var pltfrm: Int? = null,
  @SerializedName("dplurl") var deepLinkUrl: String? = null,
  var isLive: Boolean?=false, var isFavorite: Boolean = false, var isPujaSession: Boolean = false, var shareUrl: String? = null
): Serializable
