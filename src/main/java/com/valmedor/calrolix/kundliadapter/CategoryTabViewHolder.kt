/*
 * Holds the category-name text view of one tab row, found once at creation. The class is open so
 * it can be subclassed.
 */
package com.valmedor.calrolix.kundliadapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.tarot.card.reading.numerology.R

open class CategoryTabViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val categoryNameView: AppCompatTextView

    init {
        categoryNameView = view.findViewById<AppCompatTextView>(R.id.category_name)
    }
}
