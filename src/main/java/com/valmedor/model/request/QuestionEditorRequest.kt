/*
 * Immutable value holding cid, dsc, curid and qid, with value-based equality and copy.
 */
package com.valmedor.model.request

data class QuestionEditorRequest(
    val cid: Int,
    val dsc: String,
    val curid: Int,
    val qid: Int
)
