/*
 * Shows the list of filter categories for FilterBottomSheet. Each row holds a selected layout and
 * an unselected layout, and exactly one is visible, based on the item's isSelected flag. Tapping
 * the unselected layout hands the row's position and holder back to the bottom sheet, which owns
 * the selection change. filterItems and bottomSheet are lateinit and must be set before the
 * RecyclerView reads the count or binds.
 */
package com.valmedor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.activities.FilterBottomSheet
import com.valmedor.databinding.ItemFilterMainBinding
import com.valmedor.model.FilterMainModel
import com.valmedor.tarot.card.reading.numerology.R
import java.util.ArrayList

class FilterMainAdapter : RecyclerView.Adapter<FilterMainAdapter.ViewHolder>() {

    lateinit var filterItems: ArrayList<FilterMainModel>
    lateinit var bottomSheet: FilterBottomSheet

    override fun getItemCount(): Int {
        return filterItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The same label goes into both layouts, so whichever one is visible shows the text.
        holder.binding.tvNameFilter.text = filterItems[position].text
        holder.binding.tvNameFilterr.text = filterItems[position].text

        val selected = filterItems[position].isSelected
        val selectLayout = holder.binding.rlSelected
        val unSelectLayout = holder.binding.rlUnselected
        // Both visibilities are set on every bind because holders are recycled and may carry the
        // other state.
        if (selected) {
            selectLayout.visibility = View.VISIBLE
            unSelectLayout.visibility = View.GONE
        } else {
            selectLayout.visibility = View.GONE
            unSelectLayout.visibility = View.VISIBLE
        }

        // Only the unselected layout gets a listener, so tapping an already selected row triggers
        // nothing here. The position is the one captured at bind time.
        holder.binding.rlUnselected.setOnClickListener {
            bottomSheet.notifyDataWithPosition(position, holder)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter_main, parent, false))
    }

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val binding = ItemFilterMainBinding.bind(itemView)
    }
}
