/*
 * Immutable value of four strings and one integer, gid, compared field by field.
 */
package com.valmedor.model.request

data class QuestionUserDetailRequest(
    val un: String,
    val gid: Int,
    val bd: String,
    val bt: String,
    val pn: String
)
