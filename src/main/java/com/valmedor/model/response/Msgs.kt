/*
 * Holds one page of message items, read by Gson, along with the page number, page size and total
 * counts the server returns.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class Msgs (

	@SerializedName("page") val page : Int,
	@SerializedName("pageSize") val pageSize : Int,
	@SerializedName("totalPages") val totalPages : Int,
	@SerializedName("items") val items : List<MsgsItems>,
	@SerializedName("totalRecords") val totalRecords : Int
)
