/*
 * Holds one page of psychic summaries plus its paging numbers.
 */
package com.valmedor.model.response

import java.io.Serializable

/**
 * totalPages, page and pageSize have no defaults, so callers must supply them.
 */
data class PagedListOfPsychicSummaryViewModel(
    val items: List<PsychicSummaryViewModel> = emptyList(),
    val totalPages: Int,
    val page: Int,
    val pageSize: Int
) : Serializable
