/*
 * Same shape as CategoryItem, but its model list is named for questions.
 */
package com.valmedor.askaquestion.model

data class CategoryItemQuestion constructor(
    val isShow: Boolean,
    var isEnable: Boolean,
    val categoryQuestionList: ArrayList<CategoryItemModel>
)
