/*
 * Lists category tabs in a RecyclerView, where a null entry in items stands for a loading row.
 * getItemViewType maps null to 1 and a category to 0, and onCreateViewHolder inflates the progress
 * layout or the tab layout to match. Binding styles each tab by its isSelected flag and marks the
 * premium category with an icon.
 */
package com.valmedor.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.click.AdapterClickListener
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants

class CategoryTabAdapter(
    val items: List<CategoryViewModel?>,
    val context: Context,
    val categorySelection: CategorySelection
) :
    RecyclerView.Adapter<CategoryTabViewHolder>() {


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] == null) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(
        holder: CategoryTabViewHolder, i: Int
    ) {
        holder.categoryName.text = items[i]?.name

        // A selected tab gets the selection background and elevation 8. Any other tab loses both,
        // which also clears styling left on a recycled view.
        if (items[i]?.isSelected == true) {
            items[i]?.isSelected = true
            val drawable = holder.categoryName
            drawable.setBackgroundResource(R.drawable.category_tab_selection)

            ViewCompat.setElevation(drawable, 8F)

        } else {
            items[i]?.isSelected = false
            val drawable = holder.categoryName
            drawable.background = null

            ViewCompat.setElevation(drawable, 0F)
        }

        // The click is handed to AdapterClickListener with the row index, code 3 and this adapter.
        holder.itemView.setOnClickListener(AdapterClickListener(i, 3, this))

        if (items[i]?.id == Constants.noExpertId) {
            holder.categoryName.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_premium, 0, 0, 0
            )
        } else {
            // Clearing all compound drawables removes a premium icon left over from a recycled
            // row.
            holder.categoryName.setCompoundDrawables(null, null, null, null)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, i: Int
    ): CategoryTabViewHolder {

        val v = if (i == 0) {
            val v: View =
                LayoutInflater.from(context).inflate(R.layout.categoty_tab_item_new, parent, false)
            CategoryTabViewHolder(v);
        } else {
            val v: View =
                LayoutInflater.from(context).inflate(R.layout.progress_loading, parent, false)
            LoadingViewHolder(v);
        }

        return v
    }

    class LoadingViewHolder(itemView: View) : CategoryTabViewHolder(itemView)
}
