/*
 * Plain class rather than a data class, so two instances are equal only when they are the same
 * object.
 */
package com.valmedor.model.request

class QuestionEditorViewModel(
    val categoryId: Int,
    val topic: String,
    val description: String,
    val targetFee: Int,
    val expiry: Int
)
