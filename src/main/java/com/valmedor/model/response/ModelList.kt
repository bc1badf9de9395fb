/*
 * Holds one page of scheduled puja items; only totalPages and items are public.
 */
package com.valmedor.model.response

data class ModelList(
    private var page: Int = 0,
    private var pageSize: Int = 0,
    var totalPages: Int = 0,
    var items: ArrayList<GetScheduledPujaListItems> = ArrayList(),
    private var totalRecords: Int = 0
)
