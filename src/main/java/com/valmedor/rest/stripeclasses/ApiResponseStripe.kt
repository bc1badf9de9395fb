/*
 * Maps a list-style JSON response: an object tag, a list of Data items, a more-pages flag and a
 * URL, of which only the list is readable.
 */
package com.valmedor.rest.stripeclasses

import com.google.gson.annotations.SerializedName

data class ApiResponseStripe(
    @SerializedName("object"     ) private var objectType: Any?                 = null,
    @SerializedName("data"       ) private var data       : ArrayList<Data>     = arrayListOf(),
    @SerializedName("has_more"   ) private var hasMore    : Boolean?            = null,
    @SerializedName("url"        ) private var url        : Any?                = null
) {

  /**
   * Returns the backing list itself, not a copy, so changes made by a caller alter this response.
   */
  fun getData(): ArrayList<Data> {
    return this.data
  }

}
