/*
 * Holds show and enable flags plus text. Only isShow can change, and text defaults to empty.
 */
package com.valmedor.evreNor.model

data class QuestionDetail(
    var isShow: Boolean,
    val isEnable: Boolean,
    val text: String = ""
)
