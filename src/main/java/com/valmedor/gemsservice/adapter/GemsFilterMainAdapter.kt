/*
 * Lists the main filter groups of the gem filter bottom sheet, each row holding a selected and an
 * unselected layout with the same label. The model's isSelected flag decides which layout is
 * visible. Tapping the unselected layout makes that group the only selected one and rebinds every
 * row.
 */
package com.valmedor.gemsservice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.ItemFilterMainBinding
import com.valmedor.gemsservice.GemsFilterBottomSheet
import com.valmedor.model.response.GemsFilterParentModel
import com.valmedor.tarot.card.reading.numerology.R

class GemsFilterMainAdapter(
    mContext: Context,
    val list: ArrayList<GemsFilterParentModel>,
    val listener: GemsFilterBottomSheet
) : RecyclerView.Adapter<GemsFilterMainAdapter.ViewHolder>() {


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemFilterMainBinding = ItemFilterMainBinding.bind(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both label views get the text so that whichever layout is visible shows the name.
        holder.binding.tvNameFilter.setText(list[position].text)
        holder.binding.tvNameFilterr.setText(list[position].text)
        val isSelect = list[position].isSelected
        val selected = holder.binding.rlSelected
        val unSelected = holder.binding.rlUnselected
        if(isSelect){
            selected.visibility = View.VISIBLE
            unSelected.visibility = View.GONE
        }else{
            selected.visibility = View.GONE
            unSelected.visibility = View.VISIBLE
        }

        // Only the unselected layout takes taps, so tapping the already selected group does
        // nothing. The position captured here stays correct because the full rebind below
        // refreshes every handler.
        unSelected.setOnClickListener {
            // Mark only the tapped filter as selected
            list.forEach { model -> model.isSelected = false }
            list[position].isSelected = true
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_filter_main, parent, false
            )
        )
    }
}
