/*
 * Category row tap callbacks; the url parameter receives the category name.
 */
package com.valmedor.evreNor.adapter

interface OnClickCategoryListener {
    fun onCategoryClick(key: Int, url: String,isShimmer: Boolean)

    fun onCategorySelected(key: Int, url: String,isShimmer: Boolean)
}
