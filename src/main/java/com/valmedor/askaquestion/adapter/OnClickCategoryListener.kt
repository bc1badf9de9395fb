/*
 * Category callbacks: a checked-state change, and a click that also carries its position.
 */
package com.valmedor.askaquestion.adapter

interface OnClickCategoryListener {

    fun onCategoryChecked(item: String, select: Boolean)
    fun onCategoryClick(position: Int, item: String, select: Boolean)
}
