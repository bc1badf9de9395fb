/*
 * Gson maps a paged reply's page, pageSize, totalPages, totalRecords and items keys onto these
 * mutable fields.
 */
package com.valmedor.garlanix.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key missing from the JSON stays null and callers must
 * null-check.
 */
data class GarlaNixChatGptApiResponse(

	@SerializedName("page") var page: Int? = null,
	@SerializedName("pageSize") var pageSize: Int? = null,
	@SerializedName("totalPages") var totalPages: Int? = null,
	@SerializedName("items") var items: ArrayList<Items>? = null,
	@SerializedName("totalRecords") var totalRecords: Int? = null


)
