/*
 * Immutable category entry: numeric id, required name, and an optional Drawable icon.
 */
package com.valmedor.garlanix.model

import android.graphics.drawable.Drawable

data class GarlaNixCategoryItemModel(
    val categoryId: Int,
    val categoryIcon: Drawable? = null,
    val categoryName: String
)
