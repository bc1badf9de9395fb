/*
 * Same fields as CategoryItem, with the untyped list named for category questions.
 */
package com.valmedor.evreNor.model

data class CategoryItemQuestion (
    val isShow : Boolean,
    var isEnable : Boolean,
    val categoryQuestionList : ArrayList<Any>
)
