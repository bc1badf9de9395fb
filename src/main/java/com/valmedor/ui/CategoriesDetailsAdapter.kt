/*
 * Fills a RecyclerView with one row per string in items. Each row is inflated from
 * deatil_specialization_item with the activity as context, and the string is set into the holder's
 * specializationName view.
 */
package com.valmedor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.tarot.card.reading.numerology.R

class CategoriesDetailsAdapter (
    private val items: ArrayList<String>,
    private val context: PsyDetailActivity
) : RecyclerView.Adapter<CategoryDetailViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: CategoryDetailViewHolder, i: Int
    ) {
        // The safe call leaves the row blank when the layout has no specialization_name view.
        holder.specializationName?.text = items[i]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, i: Int
    ): CategoryDetailViewHolder {
        val v = LayoutInflater.from(context).inflate(
            R.layout.deatil_specialization_item, parent, false
        )
        return CategoryDetailViewHolder(v)
    }
}
