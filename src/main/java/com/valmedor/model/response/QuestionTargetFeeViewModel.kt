/*
 * Pairs a fee label with its amount and id, all fixed once built.
 */
package com.valmedor.model.response

class QuestionTargetFeeViewModel(

    val text: String,
    val amount: Float,
    val id: Int

) {

}
