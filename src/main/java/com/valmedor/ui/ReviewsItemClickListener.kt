/*
 * Receives a review row's position, an optional item id and the tapped menu icon.
 */
package com.valmedor.ui

import androidx.appcompat.widget.AppCompatImageView

interface ReviewsItemClickListener {
    fun onMenuClick(pos: Int, itemId: Int?, menuIcon: AppCompatImageView)
}
