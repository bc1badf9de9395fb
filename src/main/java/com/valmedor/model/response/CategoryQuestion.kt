/*
 * Holds a category's question and answer text with their ids, and sorts instances in ascending
 * order of their order value.
 */
package com.valmedor.model.response

import java.io.Serializable

class CategoryQuestion : Serializable, Comparable<CategoryQuestion> {
    var categoryId = 0
    var id = 0
    var order = 0
    lateinit var question: String
    lateinit var answer: String

    override fun compareTo(model: CategoryQuestion): Int {
        return order.compareTo(model.order)
    }
}
