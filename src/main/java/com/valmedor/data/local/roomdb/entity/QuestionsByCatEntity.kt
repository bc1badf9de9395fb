/*
 * Mutable pairing of a question id, nullable question text and category id.
 */
package com.valmedor.data.local.roomdb.entity

data class QuestionsByCatEntity (
    var qid: Int,
    var cq: String?,
    var catId:Int
){
}
