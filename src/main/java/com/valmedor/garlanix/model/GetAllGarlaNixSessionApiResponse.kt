/*
 * Carries one page of session results that Gson parses from a paginated JSON response: the page
 * counters plus that page's SessionItems list.
 */
package com.valmedor.garlanix.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The counters default to null when their keys are absent, while items defaults to an empty list
 * so callers can iterate it directly.
 */
data class GetAllGarlaNixSessionApiResponse(
                                                    @SerializedName("page") var page: Int? = null,
                                                    @SerializedName("pageSize") var pageSize: Int? = null,
                                                    @SerializedName("totalPages") var totalPages: Int? = null,
                                                    @SerializedName("items") var items: ArrayList<SessionItems> = arrayListOf(),
                                                    @SerializedName("totalRecords") var totalRecords: Int? = null)
