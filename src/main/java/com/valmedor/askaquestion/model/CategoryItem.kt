/*
 * Bundles category models with a fixed show flag and a changeable enable flag.
 */
package com.valmedor.askaquestion.model

data class CategoryItem constructor(val isShow: Boolean, var isEnable: Boolean, val categoryList: ArrayList<CategoryItemModel>)
