/*
 * Holds review content, an integer rating and an identity-check value.
 */
package com.valmedor.model.request

import com.valmedor.model.enums.OperationType

/**
 * operationType defaults to the value of OperationType.CHAT.
 */
class ReviewEditorViewModel(
    val content: String,
    val rating: Int,
    val identityCheck: Int,
    var operationType: Int = OperationType.CHAT.value,
    var questArray: HashMap<String, Int> = HashMap()
) {

}
