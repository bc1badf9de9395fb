package com.valmedor.evreNor.model

import android.graphics.drawable.Drawable

/**
 * One category or question chip of the EvreNor chat; categoryIcon may be null (questions have
 * none).
 */
data class EvreNorCategoryItemModel(
    val categoryId: Int,
    val categoryIcon: Drawable? = null,
    val categoryName: String
)
