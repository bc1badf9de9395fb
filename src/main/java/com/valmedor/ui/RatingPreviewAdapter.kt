/*
 * Shows one row per stored review answer, each with a question text and a horizontal ten-step
 * rating strip that marks the saved score. onCreateViewHolder inflates the row and
 * ViewHolderRatingPreview looks up its two views once. onBindViewHolder picks the question string,
 * then builds a fresh ten-item list and a new RatingAdapter on every bind, so rows share no rating
 * data.
 */
package com.valmedor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.activities.newdesign.ReviewPreviewActivity
import com.valmedor.model.InternalRatingModel
import com.valmedor.model.ReviewJsonModel
import com.valmedor.tarot.card.reading.numerology.R

class RatingPreviewAdapter(val mContext : ReviewPreviewActivity, val reviews: ArrayList<ReviewJsonModel?>?, val psychicName : String) : RecyclerView.Adapter<RatingPreviewAdapter.ViewHolderRatingPreview?>() {

    /**
     * A null review list gives zero rows.
     */
    override fun getItemCount(): Int = reviews?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolderRatingPreview, position: Int) {
        reviews?: return
        // A null entry returns early and leaves the recycled row showing whatever it last held.
        val items = reviews[position] ?: return
        // Question ids 1 to 4 each map to their own string, and only question 2 inserts the
        // psychic name; any other id falls back to question 1's text.
        holder.questionText.text = when (items.questId) {
            1 -> mContext.resources.getString(R.string.feedback_question_1)
            2 -> mContext.resources.getString(R.string.feedback_question_2, psychicName)
            3 -> mContext.resources.getString(R.string.feedback_question_3)
            4 -> mContext.resources.getString(R.string.feedback_question_4)
            else -> mContext.resources.getString(R.string.feedback_question_1)
        }
        // A missing score becomes 0, which matches no step from 1 to 10, so nothing is marked. A
        // score of 7 marks only the seventh entry, at index 6.
        var count = items.questValue ?: 0

        val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        holder.ratingRecycler.layoutManager = linearLayoutManager

        //Preparing Data Set
        val mList: ArrayList<InternalRatingModel> = ArrayList()
        for (i in 1..10) {
            val customer = InternalRatingModel().apply {
                questionId = ""
                questionValue = i
                isChecked = false
            }
            mList.add(customer)
        }

        for (i in 1..10) {
            if (i == count) {
                mList[i - 1].isChecked = true
                break
            }
        }

        //Setting Data Set
        val ratingAdapter = RatingAdapter(mList, mContext, object : RatingAdapter.RatingClickHandler {})
        holder.ratingRecycler.adapter = ratingAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderRatingPreview {
        val view = LayoutInflater.from(mContext).inflate(R.layout.custom_rating_review, parent, false)
        return ViewHolderRatingPreview(view)
    }

    class ViewHolderRatingPreview(item: View) : RecyclerView.ViewHolder(item) {
        internal val questionText: TextView = item.findViewById(R.id.tv_question)
        internal val ratingRecycler: RecyclerView = item.findViewById(R.id.rv_rate)
    }

}
