/*
 * Receives taps from category and question rows, where pos is a category id for categories and a
 * row index for questions.
 */
package com.valmedor.garlanix.adapter

interface OnClickCategoryListener {
    fun onCategoryQuestionClicked(pos: Int, title: String, enabled: Boolean)
    fun onCategoryClicked(pos: Int, title: String, enabled: Boolean)
}
