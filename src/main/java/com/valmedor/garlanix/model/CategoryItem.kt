/*
 * Holds a category list with display and enable flags; only isShow is fixed.
 */
package com.valmedor.garlanix.model

data class CategoryItem(
     val isShow: Boolean,
     var isEnable: Boolean,
     var categoryList: ArrayList<GarlaNixCategoryItemModel>
)
