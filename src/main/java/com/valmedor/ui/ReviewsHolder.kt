/*
 * Exposes the views of one review row from its view binding, so an adapter can fill name, rating,
 * text and date and attach a menu handler.
 */
package com.valmedor.ui

import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.PsyReviewsItemsBinding

class ReviewsHolder(view: PsyReviewsItemsBinding) : RecyclerView.ViewHolder(view.root) {
    val customerName = view.customerName
    val ratingBar = view.rating
    val reviewDesc = view.reviewDesc
    val date = view.date
    val menuIcon = view.ivMenu
}
