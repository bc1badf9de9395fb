/*
 * Lists category questions, showing each question's cq text with a filled or empty circle taken
 * from the item's isSelected flag. Taps on the circle go to AdapterClickListener with code 14, the
 * row position and this adapter. Selection state lives in the items, so a change to isSelected
 * shows only after the row is bound again.
 */
package com.valmedor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.AdapterClickListener
import com.valmedor.activities.AskQuestionOptimizedActivity
import com.valmedor.model.response.QuestionsByCatIdResponse
import com.valmedor.tarot.card.reading.numerology.R

class QuestionsByCatAdapter(
    val items: ArrayList<QuestionsByCatIdResponse?>,
    val context: AskQuestionOptimizedActivity,
    onItemClick: AskQuestionOptimizedActivity
) : RecyclerView.Adapter<QuestionsByCatHolder>() {
    val itemClickListener: AskQuestionOptimizedActivity

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: QuestionsByCatHolder, position: Int) {
        holder.questionText.text = items[position]?.cq
        // The list type allows nulls, but !! here requires every bound item to be non-null.
        if (items[position]!!.isSelected) {
            holder.radioIcon.setImageResource(R.drawable.ic_selected_circle)
        } else {
            holder.radioIcon.setImageResource(R.drawable.ic_unselected_circle)
        }

        holder.radioIcon.setOnClickListener(AdapterClickListener(position,14,this))
    }

    /**
     * Inflated without attaching to the parent; RecyclerView adds the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionsByCatHolder {
        val v: View = LayoutInflater.from(context).
        inflate(
            R.layout.list_item_questions_by_cat, parent,
            false
        )
        return QuestionsByCatHolder(v)
    }

    init {
        this.itemClickListener = onItemClick
    }
}
