/*
 * Shows category names as chips in a RecyclerView and passes each tapped chip's category to the
 * listener. The list is held by reference, not copied, so a caller that changes it must notify the
 * adapter. Each holder's chip is filled in onCreateViewHolder before any bind reads it.
 */
package com.valmedor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.valmedor.activities.BaseActivity
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.tarot.card.reading.numerology.R

class MostSearchedAdapter(
    private val context: BaseActivity,
    private val list: ArrayList<CategoryViewModel>,
    val listener: OnMostSearchedClickListener
) : RecyclerView.Adapter<MostSearchedAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.chip.text = item.name
        // The listener is set on each bind so that a recycled chip reports its current category.
        holder.chip.setOnClickListener {
            listener.onCategoryClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.chip_item, parent, false)
        val holder = ViewHolder(view)
        // This must be set before the holder is returned, because reading the lateinit chip
        // earlier would throw.
        holder.chip = view.findViewById(R.id.chip)
        return holder
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var chip: Chip
    }


    /**
     * Implemented by the caller and called once per chip tap.
     */
    interface OnMostSearchedClickListener {
        fun onCategoryClick(categoryViewModel: CategoryViewModel)
    }

}
