/*
 * Looks up a question row's text view and selection icon by id once, when the holder is created,
 * so later binds reuse them.
 */
package com.valmedor.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.tarot.card.reading.numerology.R

class QuestionsByCatHolder(view: View) : RecyclerView.ViewHolder(view) {
    val questionText: TextView
    val radioIcon: ImageView

    init {
        questionText = view.findViewById(R.id.tv_cq)
        radioIcon = view.findViewById(R.id.iv_rad_question)
    }
}
