/*
 * Holds the category_name text view of a tab row, and CategoryTabAdapter uses it for both of its
 * row kinds.
 */
package com.valmedor.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.tarot.card.reading.numerology.R

open class CategoryTabViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val categoryName: TextView = view.findViewById<View>(R.id.category_name) as TextView
}
