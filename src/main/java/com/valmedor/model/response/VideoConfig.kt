/*
 * Wraps one optional string field, eipx, read from JSON by Gson.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class VideoConfig(@SerializedName("eipx") var eipx : String? = null)
