/*
 * Describes one category by numeric id, display name and an optional icon drawable.
 */
package com.valmedor.askaquestion.model

import android.graphics.drawable.Drawable

data class CategoryItemModel(val categoryId: Int, val categoryIcon: Drawable?, val categoryName: String)
