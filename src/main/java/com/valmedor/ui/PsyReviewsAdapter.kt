/*
 * Lists reviews with reviewer name, star rating, date and text, plus an optional menu icon per
 * row. Rows whose showIdentity is not 1, including null reviews, show the anonymous label instead
 * of the customer name. The showMenu flag given at construction applies to every row. A menu tap
 * reports the row's position, the review id and the icon view to the ReviewsItemClickListener.
 */
package com.valmedor.ui

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.activities.BaseActivity
import com.valmedor.databinding.PsyReviewsItemsBinding
import com.valmedor.model.response.ReviewViewModel
import com.valmedor.tarot.card.reading.numerology.R

class PsyReviewsAdapter(

    val items: ArrayList<*>,
    private val context: BaseActivity,
    private val showMenu: Boolean,
    val mListener: ReviewsItemClickListener
) : RecyclerView.Adapter<ReviewsHolder>() {

    /**
     * Only one view type exists, so every row uses the same PsyReviewsItemsBinding layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReviewsHolder {
        val view = PsyReviewsItemsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ReviewsHolder(view)
    }

    override fun onBindViewHolder(holder: ReviewsHolder, position: Int) {
        val reviewViewModel = items[position] as ReviewViewModel?
        val showIdentity = reviewViewModel?.showIdentity
        if (reviewViewModel != null && showIdentity != null && showIdentity == 1) {
            holder.customerName.text = (items[position] as ReviewViewModel?)?.customerName
        } else {
            holder.customerName.text = context.getString(R.string.anonymous_user)
        }

        ((items[position] as ReviewViewModel?)?.rating)?.let {
            // The rating bar is updated only when the review has a non-null rating.
            holder.ratingBar.rating = (items[position] as ReviewViewModel?)?.rating ?: 0F
        }

        // Set date info, always shown as an absolute date
        holder.date.text = (items[position] as ReviewViewModel?)?.reviewTimestamp?.let {
            DateUtils.getRelativeTimeSpanString(
                it.toLong(),
                System.currentTimeMillis(),
                DateUtils.YEAR_IN_MILLIS
            ).toString()
        }

        // Set review feedback
        holder.reviewDesc.text = (items[position] as ReviewViewModel?)?.review

        // Set up menu
        if (showMenu) {
            holder.menuIcon.visibility = View.VISIBLE
        } else {
            holder.menuIcon.visibility = View.GONE
        }

        holder.menuIcon.setOnClickListener {
            // adapterPosition is read at tap time, so the listener gets the row's current
            // position. The id comes from the review captured when the row was bound.
            mListener.onMenuClick(holder.adapterPosition, reviewViewModel?.id, holder.menuIcon)
        }
    }

}
