/*
 * Holds the views of one recommended psychic card, found once when the holder is created so
 * binding can set them directly. RecommendedPsychicAdapter sets the seven public fields on each
 * bind. The rating bar, rating count and review texts are private, and nothing in this class
 * writes them.
 */
package com.valmedor.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.tarot.card.reading.numerology.R

open class RecommendedPsychicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val photo: ImageView = view.findViewById(R.id.iv_psy_img)
    val nameText: TextView = view.findViewById(R.id.tv_psy_name)
    val statusIcon: ImageView = view.findViewById(R.id.iv_status)
    val buttonView: LinearLayout = view.findViewById(R.id.llBtnView)
    val chatText: TextView = view.findViewById(R.id.tv_chat)
    val msgText: TextView = view.findViewById(R.id.tv_msg)
    val offlineText: TextView = view.findViewById(R.id.tv_offline_status)

    private val ratingBar: RatingBar = view.findViewById(R.id.rating_bar_psy)
    private val ratingCount: TextView = view.findViewById(R.id.tv_rating_count)
    private val reviews: TextView = view.findViewById(R.id.tv_reviews)
    private val reviewsLabel: TextView = view.findViewById(R.id.tv_lbl_reviews)
}
