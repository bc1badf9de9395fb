/*
 * Holds a row's specialization_name text view for CategoriesDetailsAdapter, and the field is null
 * if the row lacks that view.
 */
package com.valmedor.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.tarot.card.reading.numerology.R

open class CategoryDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val specializationName: TextView? = view.findViewById<View>(R.id.specialization_name) as TextView?

}
