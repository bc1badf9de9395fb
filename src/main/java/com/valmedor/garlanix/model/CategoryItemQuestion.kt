/*
 * Same shape as CategoryItem, except that every property, isShow included, is reassignable.
 */
package com.valmedor.garlanix.model

data class CategoryItemQuestion(
    var isShow: Boolean,
    var isEnable: Boolean,
    var categoryQuestionList: ArrayList<GarlaNixCategoryItemModel>
)
