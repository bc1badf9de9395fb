/*
 * Shows the user's questions as rows with topic, posting age, reply count and one status badge.
 * MyQuestionsActivity supplies both the context for strings and the click target. Each bound row
 * reports its position back through onQuestionClick.
 */
package com.valmedor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.activities.MyQuestionsActivity
import com.valmedor.databinding.MyQuestionsListItemBinding
import com.valmedor.model.response.QuestionReadingItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.TimeAgo

class MyQuestionsAdapter constructor(
    private val context: MyQuestionsActivity,
    val messageItems: ArrayList<*>,
    val onItemClick: MyQuestionsActivity
) : RecyclerView.Adapter<MyQuestionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = MyQuestionsListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is declared with a star type, so each element is cast to QuestionReadingItems
        // on every bind, and any other element type throws ClassCastException.
        holder.subject?.text = (messageItems[position] as QuestionReadingItems).topic
        holder.questionTime?.text = TimeAgo.formatTimestamp((messageItems[position] as QuestionReadingItems).createTimestamp)
        // The listener keeps the position passed to this bind call, so the activity receives the
        // index the row had when it was last bound.
        holder.itemView.setOnClickListener { onItemClick.onQuestionClick(position) }
        val replyCount = (messageItems[position] as QuestionReadingItems).offerCount
        // Zero replies shows the noreply text. Any other count is filled into count_reply as text,
        // so 3 becomes "3".
        if (replyCount == 0) {
            holder.replyCount.text =context.getString(R.string.noreply)
        } else {
            holder.replyCount.text = context.getString(R.string.count_reply,"$replyCount")
        }

        // Status 1 shows tvNew, 2 offered, 3 hired, 4 served and 5 expired. Any other value, such
        // as 0, hides all five badges.
        val offerStatus = (messageItems[position] as QuestionReadingItems).offerStatus

        // Show only the badge that matches the offer status
        holder.tvNew.apply {
            visibility = if (offerStatus == 1) View.VISIBLE else View.GONE
        }
        holder.expired.apply {
            visibility = if (offerStatus == 5) View.VISIBLE else View.GONE
        }
        holder.hired.apply {
            visibility = if (offerStatus == 3) View.VISIBLE else View.GONE
        }
        holder.served.apply {
            visibility = if (offerStatus == 4) View.VISIBLE else View.GONE
        }
        holder.offered.apply {
            visibility = if (offerStatus == 2) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int = messageItems.size

    class ViewHolder constructor(view: MyQuestionsListItemBinding) :
        RecyclerView.ViewHolder(view.root) {
        val subject: TextView = view.subject
        val questionTime: TextView = view.questionTime
        val replyCount: TextView = view.replyCount
        val hired: TextView = view.hired
        val served: TextView = view.served
        val offered: TextView = view.offered
        val expired: TextView = view.expired
        val tvNew: TextView = view.tvNew
    }
}
