/*
 * Pairs a category's content text with its description; neither may be null.
 */
package com.valmedor.model

data class LifeReportCategoryModel(
    val categoryContent: String,
    val categoryDescription: String
)
